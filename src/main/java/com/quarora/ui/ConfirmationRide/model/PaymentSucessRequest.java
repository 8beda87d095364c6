/*
 * Carries sixteen String fields that the caller fills one by one through setters before the object
 * is sent. Any field that is never set stays null. Every value is text, so amounts such as
 * gross_amount and point_redeem_amount must already be formatted as strings by the caller.
 */
package com.quarora.ui.ConfirmationRide.model;

/**
 * JSON body of the mt_paynow call: the card payment result and the paid request.
 */
public class PaymentSucessRequest {
    public String approval_code;
    public String bank;
    public String currency;
    public String eci;
    public String finish_redirect_url;
    public String fraud_status;
    public String payment_type;
    /**
     * Held as text rather than a number, so no rounding or parsing happens in this class.
     */
    public String gross_amount;
    public String order_id;
    public String masked_card;
    public String point_redeem_amount;
    public String status_message;
    public String transaction_id;
    /**
     * Ties this payment to the request the create-request reply returned.
     */
    public String request_id;
    /**
     * This field is separate from payment_type above; each has its own setter and must be set on
     * its own.
     */
    public String pay_type;
    public String service_type;

    public void setApproval_code(String approval_code) {
        this.approval_code = approval_code;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEci(String eci) {
        this.eci = eci;
    }

    public void setFinish_redirect_url(String finish_redirect_url) {
        this.finish_redirect_url = finish_redirect_url;
    }

    public void setFraud_status(String fraud_status) {
        this.fraud_status = fraud_status;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public void setGross_amount(String gross_amount) {
        this.gross_amount = gross_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setMasked_card(String masked_card) {
        this.masked_card = masked_card;
    }

    public void setPoint_redeem_amount(String point_redeem_amount) {
        this.point_redeem_amount = point_redeem_amount;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }
}
