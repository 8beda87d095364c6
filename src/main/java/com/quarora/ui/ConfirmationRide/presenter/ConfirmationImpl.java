/*
 * Serves the confirmation screen by sending its five requests to the backend through Retrofit and
 * reporting each result to the attached ConfirmationView. For the first four requests, a service
 * code from "4" to "7" picks one of four parallel endpoints, then one shared callback handles the
 * reply. attachView must run before any request, because it injects apiInterface. The view must
 * still be attached when a reply arrives, since every callback reads it through getView(). Each
 * endpoint family marks success in its own way: a nested data status of "Success", a status other
 * than "failed", or a status of "true".
 */
package com.quarora.ui.ConfirmationRide.presenter;

import com.quarora.api.ApiInterface;
import com.quarora.base.BasePresenter;
import com.quarora.injection.component.DaggerAppComponent;
import com.quarora.ui.ConfirmationRide.model.AvailableDriverResponse;
import com.quarora.ui.ConfirmationRide.model.CreateRequestResponse;
import com.quarora.ui.ConfirmationRide.model.GetFareResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.TaxiRequest;
import com.quarora.ui.ConfirmationRide.model.VehicleListResponse;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfirmationImpl extends BasePresenter<ConfirmationView> implements ConfirmationPresenter {

    /**
     * The ApiInterface bound under the name "auth" is set by injection, not by a constructor.
     */
    @Inject
    @Named("auth")
    ApiInterface apiInterface;

    @Override
    public void attachView(ConfirmationView view) {
        super.attachView(view);
        // Builds a new component and injects apiInterface after the base class has stored the
        // view.
        DaggerAppComponent.create().inject(this);
    }

    @Override
    public void getVehicles(String serviceType, String country) {

        // Stays null unless serviceType is "4" to "7", so callers must pass one of those codes.
        Call<VehicleListResponse> vehicleListCall = null;

        // service codes: 4 taxi, 5 courier, 6 cargo, 7 moto
        if (  serviceType.equals("4"))
        {
            vehicleListCall =  apiInterface.getTaxiVehicles(country);
        }
        else if (serviceType.equals("5"))
        {
            vehicleListCall = apiInterface.getCourierVeicles(country);
        }
        else if (serviceType.equals("6"))
        {
            vehicleListCall = apiInterface.getCargoVeicles(country);
        }
        else if (serviceType.equals("7"))
        {
            vehicleListCall = apiInterface.getMotoVeicles(country);
        }


        // The request runs in the background. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, so the view can be updated directly.
        vehicleListCall.enqueue(new Callback<VehicleListResponse>() {
            @Override
            public void onResponse(Call<VehicleListResponse> call, Response<VehicleListResponse> response) {
                // Only a successful HTTP reply whose nested data status is exactly "Success"
                // reaches the view as a list; an HTTP error and a network failure reach failure.
                if ( response.isSuccessful() && response.body().getData().getStatus().equals("Success"))
                {
                    getView().getVehicles(response.body());
                }
                else if (!response.isSuccessful())
                {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<VehicleListResponse> call, Throwable t) {
                getView().failure(t.getMessage());
            }
        });

    }

    @Override
    public void getDriverLatLang(String vehicleId, String serviceType) {
        // Progress is shown first. Every branch of both callbacks hides it before reporting, so
        // the spinner never stays up after a reply.
        getView().showProgress();
        Call<AvailableDriverResponse> driverResponseCall = null;
        if (serviceType.equals("4"))
        {
            driverResponseCall = apiInterface.getDriverDetails(vehicleId);
        }
        else if (serviceType.equals("5"))
        {
            driverResponseCall = apiInterface.getDriverDetailsCourier(vehicleId);
        }
        else if (serviceType.equals("6"))
        {
            driverResponseCall = apiInterface.getDriverDetailsCargo(vehicleId);
        }
        else if (serviceType.equals("7"))
        {
            driverResponseCall = apiInterface.getDriverDetailsMoto(vehicleId);
        }

        driverResponseCall.enqueue(new Callback<AvailableDriverResponse>() {
            @Override
            public void onResponse(Call<AvailableDriverResponse> call, Response<AvailableDriverResponse> response) {
                if (response.isSuccessful()) {

                    // On a 2xx reply, a body status of "failed" becomes the fixed text "No
                    // Provider Available". Any other status is passed on as driver locations.
                    if (response.body().getStatus().equals("failed")) {
                        getView().hideProgress();
                        getView().failure("No Provider Available");
                    }
                    else {
                        getView().hideProgress();
                        getView().getSucessLatLang(response.body());
                    }
                } else {
                    getView().hideProgress();
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<AvailableDriverResponse> call, Throwable t) {
                getView().hideProgress();
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void getFare(TaxiRequest taxiRequest, String serviceType) {

        // Despite its name, this holds the typed fare call chosen by the service code.
        Call<GetFareResponse> stringCall = null;

        if (serviceType.equals("4"))
        {
            stringCall = apiInterface.getFareDetails(taxiRequest);

        }
        else if (serviceType.equals("5"))
        {
            stringCall = apiInterface.getFareDetailsCourier(taxiRequest);
        }
        else if (serviceType.equals("6"))
        {
            stringCall = apiInterface.getFareDetailsCargo(taxiRequest);
        }
        else if (serviceType.equals("7"))
        {
            stringCall = apiInterface.getFareDetailsMoto(taxiRequest);
        }
        stringCall.enqueue(new Callback<GetFareResponse>() {
            @Override
            public void onResponse(Call<GetFareResponse> call, Response<GetFareResponse> response) {
                // The fare and currency reach the view only when the body status is the string
                // "true". A 2xx reply with another status reaches no view method.
                if(response.isSuccessful() && response.body().getStatus().equals("true")){
                    getView().getFare(response.body().getRide_fare(), response.body().getCurrency());
                } else if (!response.isSuccessful()) {
                    getView().failure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<GetFareResponse> call, Throwable t) {
                getView().failure(t.getMessage());
            }
        });
    }

    @Override
    public void createRequest(TaxiRequest taxiRequest, String serviceType) {

        Call<CreateRequestResponse> stringCall = null;

        // Progress is shown before the endpoint is chosen, and each callback path hides it first.
        getView().showProgress();
        if (serviceType.equals("4"))
        {
            stringCall = apiInterface.createRequest(taxiRequest);
        }
        else if (serviceType.equals("5"))
        {
            stringCall = apiInterface.createRequestCourier(taxiRequest);
        }
        else if (serviceType.equals("6"))
        {
            stringCall = apiInterface.createRequestCargo(taxiRequest);
        }
        else if (serviceType.equals("7"))
        {
            stringCall = apiInterface.createRequestMoto(taxiRequest);
        }

        stringCall.enqueue(new Callback<CreateRequestResponse>() {
            @Override
            public void onResponse(Call<CreateRequestResponse> call, Response<CreateRequestResponse> response) {
                if (response.isSuccessful())
                {
                    getView().hideProgress();
                    // A 2xx reply can still be a rejection. A status other than "true" sends the
                    // body's own message to createRequestFailure.
                    if (response.body().getStatus().equals("true")) {
                        getView().createRequestSucess(response.body());
                    }
                    else {
                        getView().createRequestFailure(response.body().getMessage());
                    }
                }
                else {
                    getView().hideProgress();
                    getView().createRequestFailure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<CreateRequestResponse> call, Throwable t) {
                getView().hideProgress();
                getView().createRequestFailure(t.getMessage());
            }
        });
    }

    @Override
    public void sendSucessRequest(PaymentSucessRequest paymentRequest) {

        // One endpoint serves every service code. A failure reaches the view as
        // createRequestFailure with its reason.
        Call<PaymentScucessResponse> stringCall = apiInterface.getSucessResultPayment(paymentRequest);

        stringCall.enqueue(new Callback<PaymentScucessResponse>() {
            @Override
            public void onResponse(Call<PaymentScucessResponse> call, Response<PaymentScucessResponse> response) {
                // The response body is not read; any 2xx reply counts as a completed payment.
                if (response.isSuccessful())
                {
                    getView().paymentSuces();
                }
                else
                {
                    getView().createRequestFailure(errorMessage(response));
                }
            }

            @Override
            public void onFailure(Call<PaymentScucessResponse> call, Throwable t) {
                getView().createRequestFailure(t.getMessage());
            }
        });
    }
}
