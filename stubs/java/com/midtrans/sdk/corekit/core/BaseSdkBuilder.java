// Stand-in for the payment SDK's builder base (com.midtrans.sdk.corekit.core; billing, not served):
// the settings SdkUIFlowBuilder collects before buildSDK().
package com.midtrans.sdk.corekit.core;

import android.content.Context;

import com.midtrans.sdk.corekit.callback.TransactionFinishedCallback;
import com.midtrans.sdk.corekit.core.themes.CustomColorTheme;

public abstract class BaseSdkBuilder<T extends BaseSdkBuilder<T>> {

    Context context;
    String clientKey;
    String merchantServerUrl;
    TransactionFinishedCallback transactionFinishedCallback;
    boolean enableLog;
    CustomColorTheme colorTheme;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContext(Context context) {
        this.context = context;
        return self();
    }

    public T setClientKey(String clientKey) {
        this.clientKey = clientKey;
        return self();
    }

    public T setMerchantBaseUrl(String merchantServerUrl) {
        this.merchantServerUrl = merchantServerUrl;
        return self();
    }

    public T setTransactionFinishedCallback(TransactionFinishedCallback callback) {
        this.transactionFinishedCallback = callback;
        return self();
    }

    public T enableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return self();
    }

    public T setColorTheme(CustomColorTheme colorTheme) {
        this.colorTheme = colorTheme;
        return self();
    }

    /** Sets up the SDK instance from these settings. */
    protected void createSdk() {
        // Only the callback and the log flag reach MidtransSDK here. The client key, merchant URL,
        // context and theme are stored, but nothing reads them.
        MidtransSDK.getInstance().configure(this);
    }
}
