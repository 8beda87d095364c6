// Stand-in for com.lorsaria.sdk.corekit.callback.TransactionFinishedCallback (payment SDK; billing,
// not served): told how the payment flow ended.
package com.lorsaria.sdk.corekit.callback;

import com.lorsaria.sdk.corekit.models.snap.TransactionResult;

public interface TransactionFinishedCallback {

    void onTransactionFinished(TransactionResult result);
}
