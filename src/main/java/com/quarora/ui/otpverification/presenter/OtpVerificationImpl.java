/*
 * Presenter for the OTP screen: both methods check connectivity first, then send one asynchronous
 * request through the "non-auth" ApiInterface, which attachView must inject before either is
 * called. Unlike order tracking, every outcome reaches the view: success goes to sucess or
 * resendSucess, and anything else becomes a failure message.
 */
package com.quarora.ui.otpverification.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.otpverification.model.OtpVerificationResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Checks the SMS code through otp_verify and asks for a new one through resend_otp.
 */
public class OtpVerificationImpl extends BasePresenter<OtpVerificationView> implements OtpVerificationPresenter {
    @Inject
    @Named("non-auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(OtpVerificationView view) {
        super.attachView(view);
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void otpVerifity(String mobile, String otp) {
        // Offline, the method reports failure and returns before showProgress, so no progress
        // indicator is left open and no request is sent.
        if (!App.getInstance().checkInternetStatus()) {
            getView().failure("No Internet Connection!!!");
            return;
        }
        getView().showProgress();
        apiInterface.otpVerifiy(mobile, otp).enqueue(new Callback<OtpVerificationResponse>() {
            @Override
            public void onResponse(Call<OtpVerificationResponse> call, Response<OtpVerificationResponse> response) {
                getView().hideProgress();
                // A refused code comes back with a status other than "true" and its reason in
                // message.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().sucess(response.body());
                } else {
                    // With an HTTP success the server's message is shown; for an HTTP error the
                    // text comes from errorMessage, inherited from BasePresenter.
                    getView().failure(response.isSuccessful() ? response.body().getMessage() : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<OtpVerificationResponse> call, Throwable t) {
                getView().hideProgress();
                // t.getMessage() can be null for some throwables, in which case failure receives
                // null.
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void resendOtp(String mobile) {
        if (!App.getInstance().checkInternetStatus()) {
            getView().failure("No Internet Connection!!!");
            return;
        }
        getView().showProgress();
        apiInterface.resendOtp(mobile).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                getView().hideProgress();
                // resendSucess gets the CommonResponse itself, so the view can read its message or
                // status.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().resendSucess(response.body());
                } else {
                    // Same split as in otpVerifity: the body's message when the HTTP call
                    // succeeded, errorMessage(response) otherwise.
                    getView().failure(response.isSuccessful() ? response.body().getMessage() : errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }
}
