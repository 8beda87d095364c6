/*
 * Declares the operations a presenter attached to a ConfirmationHandyManView must offer; each
 * takes one request object: a HandyManFareRequest, a SendTimeDetailsRequest or a
 * PaymentSucessRequest.
 */
package com.quarora.ui.confirmationHandyMan.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.choosetimedateslot.model.SendTimeDetailsRequest;
import com.quarora.ui.confirmationHandyMan.model.HandyManFareRequest;

public interface ConfirmationHandyManPresenter extends Presenter<ConfirmationHandyManView> {
  void calculateFare(HandyManFareRequest handyManFareRequest);

  void sendTimings(SendTimeDetailsRequest sendTimeDetailsRequest);

  void sendSucessRequest(PaymentSucessRequest paymentSucessRequest);

}
