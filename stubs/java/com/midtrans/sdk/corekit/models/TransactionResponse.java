// Stand-in for com.midtrans.sdk.corekit.models.TransactionResponse (payment SDK; billing, not
// served): the payment gateway's answer for one transaction (JSON keys = field names).
package com.midtrans.sdk.corekit.models;

import java.util.ArrayList;

/**
 * This stub keeps only a subset of the real class's response fields, so other keys in the
 * gateway's JSON, such as virtual-account numbers, are dropped when parsed.
 */
public class TransactionResponse {

    private String status_code;
    private String status_message;
    private String transaction_id;
    private String order_id;
    private String gross_amount;
    private String payment_type;
    private String currency;
    private String approval_code;
    private String bank;
    private String eci;
    private String finish_redirect_url;
    private String fraud_status;
    private String masked_card;
    private String point_balance_amount;
    private ArrayList<String> validation_messages;

    public TransactionResponse() {
    }

    public TransactionResponse(String statusCode, String statusMessage, String transactionId, String orderId,
                               String grossAmount, String paymentType) {
        this.status_code = statusCode;
        this.status_message = statusMessage;
        this.transaction_id = transactionId;
        this.order_id = orderId;
        this.gross_amount = grossAmount;
        this.payment_type = paymentType;
    }

    public String getStatusCode() {
        return status_code;
    }

    public String getStatusMessage() {
        return status_message;
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getOrderId() {
        return order_id;
    }

    public String getGrossAmount() {
        return gross_amount;
    }

    public String getPaymentType() {
        return payment_type;
    }

    public String getCurrency() {
        return currency;
    }

    public String getApprovalCode() {
        return approval_code;
    }

    public String getBank() {
        return bank;
    }

    public String getEci() {
        return eci;
    }

    public String getFinishRedirectUrl() {
        return finish_redirect_url;
    }

    public String getFraudStatus() {
        return fraud_status;
    }

    public String getMaskedCard() {
        return masked_card;
    }

    public String getPointBalanceAmount() {
        return point_balance_amount;
    }

    public ArrayList<String> getValidationMessages() {
        return validation_messages;
    }
}
