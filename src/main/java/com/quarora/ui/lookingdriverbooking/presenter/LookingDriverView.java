package com.quarora.ui.lookingdriverbooking.presenter;

import com.quarora.api.FirebaseDetails;
import com.quarora.base.BaseView;
import com.quarora.ui.lookingdriverbooking.model.CommonResponse;

/**
 * Results from LookingDriverImpl. Retrofit on Android delivers them on the main thread.
 */
public interface LookingDriverView extends BaseView {

    void showDriverDetails(FirebaseDetails body);

    void noInternet();

    void notificationSucess();

    void rideComplete(CommonResponse body);

    /**
     * Receives one of three fixed cancellation messages.
     */
    void rideCanceled(String message);

    void paynowSucess();

    void ratingResponse();

    /**
     * Receives the server's message when the status is not "true", or the reason a call failed.
     */
    void alreadyTripStarted(String message);
}
