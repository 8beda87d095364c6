/*
 * Presenter for a ride screen that turns each view action into one asynchronous Retrofit request
 * on the injected ApiInterface and reports the outcome through LookingDriverView callbacks.
 * attachView must run first, since it stores the view and fills apiInterface, which every request
 * uses. Each request method checks App's internet status and calls noInternet when offline.
 * Otherwise, every method except sendSucessRequest picks the taxi, courier, cargo or moto variant
 * of its endpoint from the serviceType code and enqueues it. HTTP success goes to a
 * method-specific view callback, and every other outcome goes to alreadyTripStarted.
 */
package com.quarora.ui.lookingdriverbooking.presenter;

import android.util.Log;

import com.quarora.api.ApiInterface;
import com.quarora.api.FirebaseDetails;
import com.quarora.api.RatingResponse;
import com.quarora.app.App;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;
import com.quarora.ui.lookingdriverbooking.model.PaynowResponse;
import com.quarora.ui.lookingdriverbooking.model.RideCompleteRequest;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Its only field is the injected apiInterface; the view comes from BasePresenter, and each
 * enqueued request reports on its own, so overlapping requests do not share any per-request state.
 */
public class LookingDriverImpl extends BasePresenter<LookingDriverView> implements LookingDriverPresenter {

    @Inject
    @Named("auth")
    ApiInterface apiInterface;


    @Override
    public void attachView(LookingDriverView view) {
        super.attachView(view);
        // Each attach builds a new component and re-runs injection, after super.attachView has
        // stored the view; the request methods below rely on this having happened.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void setDriverDetails(String accessBy, String requestId, String serviceType) {
        // The connectivity check comes before any view or network work, so the offline path shows
        // no progress and has nothing to hide.
        if (App.getInstance().checkInternetStatus()) {
            // The service type code selects the endpoint: 4 taxi, 5 courier, 6 cargo, 7 moto
            Call<FirebaseDetails> call = null;
            // serviceType must be one of the four codes listed above.
            if (serviceType.equals("4"))
                call = apiInterface.getDriversDetails(accessBy, requestId);
            else if (serviceType.equals("5"))
                call = apiInterface.getDriversDetailsCourier(accessBy, requestId);
            else if (serviceType.equals("6"))
                call = apiInterface.getDriversDetailsCargo(accessBy, requestId);
            else if (serviceType.equals("7"))
                call = apiInterface.getDriversDetailsMoto(accessBy, requestId);
            // enqueue returns at once; the callback runs later, on the Android main thread under
            // Retrofit's default setup, which is why it can call view methods directly.
            call.enqueue(new Callback<FirebaseDetails>() {
                @Override
                public void onResponse(Call<FirebaseDetails> call, Response<FirebaseDetails> response) {
                    // Non-2xx responses show the server's reason.
                    if (response.isSuccessful()) {
                        // The body is passed as received; for a successful reply with an empty
                        // body Retrofit gives null here.
                        getView().showDriverDetails(response.body());
                    } else {
                        // HTTP errors and transport failures both end in alreadyTripStarted, so
                        // the view has one error path whatever the cause.
                        getView().alreadyTripStarted(errorMessage(response));
                    }
                }

                @Override
                public void onFailure(Call<FirebaseDetails> call, Throwable t) {
                    // Network failures are logged and their reason shown.
                    Log.e("Kim ", "onFailure:Looking " + t.toString());
                    // Throwable.getMessage can be null, in which case null reaches the view.
                    getView().alreadyTripStarted(t.getMessage());
                }
            });

        } else {
            // No request is made in this branch.
            getView().noInternet();
        }
    }

    @Override
    public void getNotification(String requestId, String serviceType) {
        if (App.getInstance().checkInternetStatus()) {
            // Stays null until the matching service branch assigns it.
            Call<NotificationStartTripResponse> call = null;
            // serviceType carries the same 4 to 7 service code as setDriverDetails.
            if (serviceType.equals("4"))
                call = apiInterface.getNotification(requestId);
            else if (serviceType.equals("5"))
                call = apiInterface.getNotificationCourier(requestId);
            else if (serviceType.equals("6"))
                call = apiInterface.getNotificationCargo(requestId);
            else if (serviceType.equals("7"))
                call = apiInterface.getNotificationMoto(requestId);
            call.enqueue(new Callback<NotificationStartTripResponse>() {
                @Override
                public void onResponse(Call<NotificationStartTripResponse> call, Response<NotificationStartTripResponse> response) {
                    // The reply body is never read: NotificationStartTripResponse has no fields,
                    // so only the HTTP status chooses between notificationSucess and
                    // alreadyTripStarted.
                    if (response.isSuccessful())
                        getView().notificationSucess();
                    else
                        getView().alreadyTripStarted(errorMessage(response));
                }

                // Failures show their reason.
                @Override
                public void onFailure(Call<NotificationStartTripResponse> call, Throwable t) {
                    getView().alreadyTripStarted(t.getMessage());
                }
            });

        } else {
            getView().noInternet();
        }
    }

    @Override
    public void rideComplete(RideCompleteRequest rideCompleteRequest, String serviceType) {
        if (App.getInstance().checkInternetStatus()) {
            // The progress shown here is hidden on every outcome.
            getView().showProgress();
            Call<CommonResponse> call = null;
            // serviceType carries the 4 to 7 service code.
            if (serviceType.equals("4"))
                call = apiInterface.rideCompleted(rideCompleteRequest);
            else if (serviceType.equals("5"))
                call = apiInterface.rideCompletedCourier(rideCompleteRequest);
            else if (serviceType.equals("6"))
                call = apiInterface.rideCompletedCargo(rideCompleteRequest);
            else if (serviceType.equals("7"))
                call = apiInterface.rideCompletedMoto(rideCompleteRequest);
            // The outcome is decided in three steps: a 2xx reply is required, then the body's
            // status must be "true", then the body's message selects cancellation or completion.
            call.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    if (response.isSuccessful()) {
                        // The status comparison ignores case, so "TRUE" or "True" pass; any other
                        // status sends the server's own message to alreadyTripStarted.
                        if (response.body().getStatus().equalsIgnoreCase("true")) {
                            // Messages are matched exactly and case-sensitively. For example,
                            // status "true" with message "No Provider Available" calls
                            // rideCanceled("No Provider Available") and then hideProgress, while
                            // any message other than the three cancellation texts counts as a
                            // completed ride.
                            if (response.body().getMessage().equals("Ride Cancelled Successfully")) {
                                getView().rideCanceled("Ride Cancelled Successfully");
                                getView().hideProgress();
                            } else if (response.body().getMessage().equals("No Provider Available")) {
                                getView().rideCanceled("No Provider Available");
                                getView().hideProgress();
                            } else if (response.body().getMessage().equals("Request Cancelled Successfully")) {
                                getView().rideCanceled("Request Cancelled Successfully");
                                getView().hideProgress();
                            } else {
                                // Only this branch hands the whole reply body to the view.
                                getView().rideComplete(response.body());
                                getView().hideProgress();
                            }

                        } else {
                            // In the failure branches progress is hidden before the error reaches
                            // the view, while the success branches hide it after the view
                            // callback.
                            getView().hideProgress();
                            getView().alreadyTripStarted(response.body().getMessage());
                        }

                    } else {
                        getView().hideProgress();
                        getView().alreadyTripStarted(errorMessage(response));
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().alreadyTripStarted(t.getMessage());
                }
            });

        } else {
            getView().noInternet();

        }
    }

    /**
     * Unlike rideComplete, no progress is shown and the PaynowResponse body is ignored; any 2xx
     * reply counts as success.
     */
    @Override
    public void getPaynow(String requestId, String serviceType, String paymentType) {
        if (App.getInstance().checkInternetStatus()) {
            Call<PaynowResponse> call = null;
            // serviceType carries the 4 to 7 service code. paymentType is forwarded unchanged to whichever
            // endpoint is chosen.
            if (serviceType.equals("4"))
                call = apiInterface.getPaynowDetails(requestId, paymentType);
            else if (serviceType.equals("5"))
                call = apiInterface.getPaynowCourierDetails(requestId, paymentType);
            else if (serviceType.equals("6"))
                call = apiInterface.getPaynowCargoDetails(requestId, paymentType);
            else if (serviceType.equals("7"))
                call = apiInterface.getPaynowMotoDetails(requestId, paymentType);
            call.enqueue(new Callback<PaynowResponse>() {
                @Override
                public void onResponse(Call<PaynowResponse> call, Response<PaynowResponse> response) {
                    if (response.isSuccessful())
                        getView().paynowSucess();
                    else
                        getView().alreadyTripStarted(errorMessage(response));
                }

                @Override
                public void onFailure(Call<PaynowResponse> call, Throwable t) {
                    getView().alreadyTripStarted(t.getMessage());
                }
            });


        } else {
            getView().noInternet();
        }
    }

    @Override
    public void sendSucessRequest(PaymentSucessRequest paymentSucessRequest) {
        // Uses one endpoint for every service type and reports success through the same
        // paynowSucess callback as getPaynow, so the view cannot tell which of the two requests
        // finished.
        if (App.getInstance().checkInternetStatus()) {
            Call<PaymentScucessResponse> call = null;
            call = apiInterface.getSucessResultPayment(paymentSucessRequest);
            call.enqueue(new Callback<PaymentScucessResponse>() {
                @Override
                public void onResponse(Call<PaymentScucessResponse> call, Response<PaymentScucessResponse> response) {
                    if (response.isSuccessful())
                        getView().paynowSucess();
                    else
                        getView().alreadyTripStarted(errorMessage(response));
                }

                @Override
                public void onFailure(Call<PaymentScucessResponse> call, Throwable t) {
                    getView().alreadyTripStarted(t.getMessage());
                }
            });

        } else {
            getView().noInternet();
        }
    }

    @Override
    public void getRating(String requestId, String rating, String serviceType, String comments) {
        if (App.getInstance().checkInternetStatus()) {
            // Shown only after the connectivity check passes; both callbacks below hide it.
            getView().showProgress();
            Call<RatingResponse> call = null;
            // serviceType carries the 4 to 7 service code. comments is forwarded exactly as given.
            if (serviceType.equals("4"))
                call = apiInterface.getRatingResponse(requestId, rating, comments);
            else if (serviceType.equals("5"))
                call = apiInterface.getRatingResponseCourier(requestId, rating, comments);
            else if (serviceType.equals("6"))
                call = apiInterface.getRatingResponseCargo(requestId, rating, comments);
            else if (serviceType.equals("7"))
                call = apiInterface.getRatingResponseMoto(requestId, rating, comments);
            call.enqueue(new Callback<RatingResponse>() {
                @Override
                public void onResponse(Call<RatingResponse> call, Response<RatingResponse> response) {
                    if (response.isSuccessful()) {
                        // Progress is hidden before the result callback in both branches, so the
                        // view is idle by the time ratingResponse or the error handler runs.
                        getView().hideProgress();
                        // The RatingResponse body is not read; a 2xx status alone means the rating
                        // was accepted.
                        getView().ratingResponse();
                    } else {
                        getView().hideProgress();
                        getView().alreadyTripStarted(errorMessage(response));
                    }

                }

                @Override
                public void onFailure(Call<RatingResponse> call, Throwable t) {
                    getView().hideProgress();
                    getView().alreadyTripStarted(t.getMessage());
                }
            });
        } else {
            getView().noInternet();
        }
    }
}
