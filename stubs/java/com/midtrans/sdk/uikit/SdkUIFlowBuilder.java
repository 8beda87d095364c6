// Stand-in for com.midtrans.sdk.uikit.SdkUIFlowBuilder (payment SDK's UI kit; billing, not served):
// collects the settings and sets up MidtransSDK.
package com.midtrans.sdk.uikit;

import com.midtrans.sdk.corekit.core.BaseSdkBuilder;

public class SdkUIFlowBuilder extends BaseSdkBuilder<SdkUIFlowBuilder> {

    private SdkUIFlowBuilder() {
    }

    public static SdkUIFlowBuilder init() {
        return new SdkUIFlowBuilder();
    }

    public void buildSDK() {
        createSdk();
    }
}
