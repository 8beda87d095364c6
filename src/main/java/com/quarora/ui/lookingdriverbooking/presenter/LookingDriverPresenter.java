package com.quarora.ui.lookingdriverbooking.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.lookingdriverbooking.model.RideCompleteRequest;

/**
 * Actions of the looking-driver screen. The id, tag, run_time and ridecomplete codes select among
 * service types 4 to 7.
 */
public interface LookingDriverPresenter extends Presenter<LookingDriverView> {

    void setDriverDetails(String booking_id, String firebaseKey, String id);

    void getNotification(String id, String tag);

    void rideComplete(RideCompleteRequest rideCompleteRequest, String run_time);

    void getPaynow(String id, String tag, String optional);

    /**
     * The only action here that takes no service code.
     */
    void sendSucessRequest(PaymentSucessRequest paymentSucessRequest);

    void getRating(String user, String driver, String ridecomplete, String rating);
}
