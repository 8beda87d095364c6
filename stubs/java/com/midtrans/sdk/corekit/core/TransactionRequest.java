// Stand-in for com.midtrans.sdk.corekit.core.TransactionRequest (payment SDK; billing, not served):
// what is to be paid.
package com.midtrans.sdk.corekit.core;

import com.midtrans.sdk.corekit.models.snap.CreditCard;

public class TransactionRequest {

    private final String orderId;
    private final double grossAmount;
    private CreditCard creditCard;

    public TransactionRequest(String orderId, double grossAmount) {
        this.orderId = orderId;
        this.grossAmount = grossAmount;
    }

    public void setCreditCard(CreditCard creditCard) {
        this.creditCard = creditCard;
    }
}
