/*
 * Sends order-detail, payment and payment-success requests through the injected authenticated
 * ApiInterface and reports results to the attached view. attachView must run before any request,
 * since it both stores the view and injects apiInterface; a request sent earlier would dereference
 * a null field. For details and payment, a category of "1" picks the food endpoint and any other
 * value the mart endpoint. Every call is asynchronous through enqueue, and its callback reaches
 * the view through getView(). Only foodDetailsConfirmation shows progress itself; PaymentDone
 * hides progress it does not show, and sendSucessRequest touches no progress state.
 */
package com.quarora.ui.confirmationfood.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.confirmationfood.model.FoodConfirmationResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmModel;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmResponse;
import com.quarora.ui.restarantdetails.model.FoodModelRequest;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationDetailsImpl extends BasePresenter<ConfirmationDetailsView> implements ConfirmationDetailsPresenter
{

    /**
     * Filled during attachView; the "auth" qualifier picks which ApiInterface binding is injected.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ConfirmationDetailsView viewLayer) {
        super.attachView(viewLayer);
        // Builds a new component on each attach and injects this instance, so a second attach
        // replaces apiInterface.
        DaggerAppComponent.create().inject(this);

    }

    @Override
    public void sendSucessRequest(PaymentSucessRequest paymentSucessRequest) {
        apiInterface.getSucessResultPayment(paymentSucessRequest).enqueue(new Callback<PaymentScucessResponse>() {
            @Override
            public void onResponse(Call<PaymentScucessResponse> call, Response<PaymentScucessResponse> response) {
                // Only a body status of exactly "true" reaches paynowSucess. HTTP errors and
                // network failures reach failurePayment; other statuses produce no callback.
                if (response.isSuccessful() && response.body().getStatus().equals("true")) {

                    getView().paynowSucess(response.body());
                } else if (!response.isSuccessful()) {
                    getView().failurePayment(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<PaymentScucessResponse> call, Throwable t) {
                // Network or conversion failures give the view a fixed message rather than the
                // throwable's text.
                getView().failurePayment("Response Failure");
            }
        });
    }

    @Override
    public void foodDetailsConfirmation(FoodModelRequest foodModelRequest,String Category) {

        getView().showProgress();
        final Call<FoodConfirmationResponse> confirmationResponseCall;

        // Category must be non-null, or equals throws before any request is sent.
        if (Category.equals("1")) {
            confirmationResponseCall = apiInterface.getConfirmationDetails(foodModelRequest);
        }else {
            confirmationResponseCall = apiInterface.getMartList(foodModelRequest);
        }

            confirmationResponseCall.enqueue(new Callback<FoodConfirmationResponse>() {
                @Override
                public void onResponse(Call<FoodConfirmationResponse> call, Response<FoodConfirmationResponse> response) {
                    getView().hideProgress();
                    // A non-successful HTTP status only hides progress and sends no callback; a
                    // successful body goes to the view as received.
                    if (response.isSuccessful()) {
                        getView().finalConfirmation(response.body());
                    }
                }

                @Override
                public void onFailure(Call<FoodConfirmationResponse> call, Throwable t) {
                    // A failed call ends the progress indicator with no other notice to the view.
                    getView().hideProgress();
                }
            });
    }

    @Override
    public void PaymentDone(PaymentFoodConfirmModel paymentFoodConfirmModel, String Category) {
        final Call<PaymentFoodConfirmResponse> paymentFoodConfirmResponseCall;

        // Same category rule as foodDetailsConfirmation: "1" is food, anything else mart.
        if (Category.equals("1")) {
            paymentFoodConfirmResponseCall = apiInterface.getPaymentConfirm(paymentFoodConfirmModel);
        }else {
            paymentFoodConfirmResponseCall = apiInterface.getMartPayment(paymentFoodConfirmModel);
        }
        // A non-successful HTTP status reports the server's reason to failurePayment.
        paymentFoodConfirmResponseCall.enqueue(new Callback<PaymentFoodConfirmResponse>() {
            @Override
            public void onResponse(Call<PaymentFoodConfirmResponse> call, Response<PaymentFoodConfirmResponse> response) {
                // Hides progress that the caller showed before calling PaymentDone.
                getView().hideProgress();
                if (response.isSuccessful()) {
                    getView().confirmPayment(response.body());
                } else {
                    getView().failurePayment(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<PaymentFoodConfirmResponse> call, Throwable t)
            {
                getView().hideProgress();
                // Hides progress before reporting, so the indicator ends on every outcome.
                getView().failurePayment("Response Failure");
            }
        });
    }
}
