/*
 * Sends the handyman booking's requests on the auth ApiInterface and reports the results to the
 * view. sendTimings sends the chosen slot and passes the answer on. calculateFare checks out the
 * cart. sendSucessRequest reports a card payment without showing a spinner. The view must be
 * attached first, because attachView injects the client and every callback calls getView.
 */
package com.quarora.ui.confirmationHandyMan.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.choosetimedateslot.model.SendTimeDetailsRequest;
import com.quarora.ui.confirmationHandyMan.model.HandyManFareRequest;
import com.quarora.ui.handymanproviderdetails.model.HandyManTimingResponse;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the handyman booking summary: creates the cart, checks it out and reports a card
 * payment.
 */
public class ConfirmationHandymanImpl extends BasePresenter<ConfirmationHandyManView> implements ConfirmationHandyManPresenter {
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ConfirmationHandyManView view) {
        super.attachView(view);
        // Injection runs after super.attachView, so apiInterface stays null until the first
        // attach.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void calculateFare(HandyManFareRequest handyManFareRequest) {
        // The spinner is shown before enqueue and hidden in both callbacks, so it always comes
        // down when the call ends.
        getView().showProgress();
        apiInterface.getHandyManFareDetails(handyManFareRequest).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                getView().hideProgress();
                // HTTP success alone isn't enough; the body's status must be the string "true".
                // Any other answer only hides the spinner, with no message.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().getSucessHandyManFare();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A failure does nothing beyond hiding the spinner.
                getView().hideProgress();
            }
        });
    }

    @Override
    public void sendTimings(SendTimeDetailsRequest sendTimeDetailsRequest) {
        getView().showProgress();
        apiInterface.sendTimingDetails(sendTimeDetailsRequest).enqueue(new Callback<HandyManTimingResponse>() {
            @Override
            public void onResponse(Call<HandyManTimingResponse> call, Response<HandyManTimingResponse> response) {
                getView().hideProgress();
                // Unlike calculateFare, no status field is checked; the body of any successful
                // HTTP answer goes to the view.
                if (response.isSuccessful()) {
                    getView().sucessSendTimings(response.body());
                }
            }

            @Override
            public void onFailure(Call<HandyManTimingResponse> call, Throwable t) {
                getView().hideProgress();
            }
        });
    }

    @Override
    public void sendSucessRequest(PaymentSucessRequest paymentSucessRequest) {
        // No spinner is shown, so the view shows no loading state while this runs.
        apiInterface.getSucessResultPayment(paymentSucessRequest).enqueue(new Callback<PaymentScucessResponse>() {
            @Override
            public void onResponse(Call<PaymentScucessResponse> call, Response<PaymentScucessResponse> response) {
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {
                    getView().paynowSucess();
                }
            }

            // A failed call is ignored, so the view only ever hears about success.
            @Override
            public void onFailure(Call<PaymentScucessResponse> call, Throwable t) {
            }
        });
    }
}
