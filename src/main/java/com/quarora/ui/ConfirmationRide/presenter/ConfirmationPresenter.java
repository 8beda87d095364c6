/*
 * Defines the confirmation screen's requests. Every method returns void: results arrive later
 * through ConfirmationView callbacks. Every method except sendSucessRequest takes a service code
 * that selects which backend family handles it.
 */
package com.quarora.ui.ConfirmationRide.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.ConfirmationRide.model.TaxiRequest;

public interface ConfirmationPresenter extends Presenter<ConfirmationView> {

    void getVehicles(String serviceType, String country);
    void getDriverLatLang(String vehicleId, String serviceType);
    void getFare(TaxiRequest taxiRequest, String serviceType);
    void createRequest(TaxiRequest taxiRequest, String serviceType);
    void sendSucessRequest(PaymentSucessRequest paymentRequest);


}
