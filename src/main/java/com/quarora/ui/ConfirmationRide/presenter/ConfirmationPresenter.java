package com.quarora.ui.ConfirmationRide.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.TaxiRequest;

/**
 * Each service-code parameter is "4" to "7" and selects the taxi, courier, cargo or moto endpoint.
 * Results come back through ConfirmationView.
 */
public interface ConfirmationPresenter extends Presenter<ConfirmationView> {

    void getVehicles(String service_name, String country);
    void getDriverLatLang(String vehicleId, String service_name);
    void getFare(TaxiRequest taxiRequest, String service_key);
    /**
     * ConfirmationImpl names this parameter service_name, but it holds the same service code.
     */
    void createRequest(TaxiRequest taxiRequest, String service_key);
    void sendSucessRequest(PaymentSucessRequest paymentRequest);


}
