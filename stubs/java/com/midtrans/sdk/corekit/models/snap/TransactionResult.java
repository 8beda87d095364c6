// Stand-in for com.midtrans.sdk.corekit.models.snap.TransactionResult (payment SDK; billing, not
// served): how a payment flow ended. Status is "success", "pending", "failed" or "invalid" when the
// gateway answered (with a response), or "canceled" when the user left without paying.
package com.midtrans.sdk.corekit.models.snap;

import com.midtrans.sdk.corekit.models.TransactionResponse;

public class TransactionResult {

    private final TransactionResponse response;
    private final String status;
    private final boolean transactionCanceled;

    public TransactionResult(TransactionResponse response, String status) {
        this.response = response;
        this.status = status;
        this.transactionCanceled = false;
    }

    public TransactionResult(boolean transactionCanceled) {
        this.response = null;
        this.status = transactionCanceled ? "canceled" : "invalid";
        this.transactionCanceled = transactionCanceled;
    }

    public TransactionResponse getResponse() {
        return response;
    }

    public String getStatus() {
        return status;
    }

    public boolean isTransactionCanceled() {
        return transactionCanceled;
    }
}
