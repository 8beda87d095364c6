/*
 * Declares the requests the looking-driver screen can start; every method is void, so results
 * arrive only through LookingDriverView callbacks.
 */
package com.quarora.ui.lookingdriverbooking.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.lookingdriverbooking.model.RideCompleteRequest;

/**
 * Actions of the looking-driver screen. The serviceType codes select among service types 4 to 7.
 */
public interface LookingDriverPresenter extends Presenter<LookingDriverView> {

    void setDriverDetails(String accessBy, String requestId, String serviceType);

    void getNotification(String requestId, String serviceType);

    void rideComplete(RideCompleteRequest rideCompleteRequest, String serviceType);

    void getPaynow(String requestId, String serviceType, String paymentType);

    /**
     * Takes no service code, unlike every other request here.
     */
    void sendSucessRequest(PaymentSucessRequest paymentSucessRequest);

    void getRating(String requestId, String rating, String serviceType, String comments);
}
