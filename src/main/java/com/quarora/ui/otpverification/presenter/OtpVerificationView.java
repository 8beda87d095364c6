/*
 * Callbacks OtpVerificationImpl sends back: sucess or resendSucess with the parsed body, and
 * failure with a message text, including the no-connection case.
 */
package com.quarora.ui.otpverification.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.otpverification.model.OtpVerificationResponse;

public interface OtpVerificationView extends BaseView {
    void sucess(OtpVerificationResponse otpVerificationResponse);

    void failure(String msg);

    void resendSucess(CommonResponse value);
}
