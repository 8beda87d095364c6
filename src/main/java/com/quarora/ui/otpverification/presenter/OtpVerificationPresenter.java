/*
 * Operations the OTP screen asks of its presenter; OtpVerificationImpl performs both over the
 * network.
 */
package com.quarora.ui.otpverification.presenter;

import com.quarora.base.Presenter;

public interface OtpVerificationPresenter extends Presenter<OtpVerificationView> {
    void otpVerifity(String mobile, String otp);

    void resendOtp(String mobile);
}
