// Stand-in for the payment SDK's core (com.midtrans.sdk.corekit.core.MidtransSDK; billing, not served).
// Set up by SdkUIFlowBuilder.buildSDK(). Its payment screen takes no payment: starting it answers the
// TransactionFinishedCallback, on the main looper, with a cancelled (unpaid) result, unless a test
// has set the next result with setNextResultForTest.
package com.midtrans.sdk.corekit.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.models.snap.TransactionResult;

public class MidtransSDK {

    private static final MidtransSDK INSTANCE = new MidtransSDK();
    private static TransactionResult nextResult;

    private TransactionFinishedCallback transactionFinishedCallback;
    private TransactionRequest transactionRequest;

    private MidtransSDK() {
    }

    public static MidtransSDK getInstance() {
        return INSTANCE;
    }

    /** For tests only: the result the next payment flow answers with (once). */
    public static synchronized void setNextResultForTest(TransactionResult result) {
        nextResult = result;
    }

    void configure(BaseSdkBuilder<?> builder) {
        transactionFinishedCallback = builder.transactionFinishedCallback;
        Logger.enabled = builder.enableLog;
    }

    public void setTransactionRequest(TransactionRequest transactionRequest) {
        this.transactionRequest = transactionRequest;
    }

    public void startPaymentUiFlow(Context context) {
        final TransactionFinishedCallback callback = transactionFinishedCallback;
        if (callback == null || transactionRequest == null) {
            Logger.e("MidtransSDK", "startPaymentUiFlow needs buildSDK() and a transaction request first");
            return;
        }
        final TransactionResult result;
        synchronized (MidtransSDK.class) {
            result = nextResult != null ? nextResult : new TransactionResult(true);
            nextResult = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionFinished(result);
            }
        });
    }
}
