// Stand-in for com.midtrans.sdk.corekit.callback.TransactionFinishedCallback (payment SDK; billing,
// not served): told how the payment flow ended.
package com.midtrans.sdk.corekit.callback;

import com.midtrans.sdk.corekit.models.snap.TransactionResult;

public interface TransactionFinishedCallback {

    void onTransactionFinished(TransactionResult result);
}
