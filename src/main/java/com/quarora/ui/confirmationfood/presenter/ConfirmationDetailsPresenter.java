package com.quarora.ui.confirmationfood.presenter;

import com.quarora.base.Presenter;
import com.quarora.ui.ConfirmationRide.model.PaymentSucessRequest;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmModel;
import com.quarora.ui.restarantdetails.model.FoodModelRequest;

/**
 * In the shown implementation, category "1" picks food endpoints and any other value picks mart
 * endpoints.
 */
public interface ConfirmationDetailsPresenter extends Presenter<ConfirmationDetailsView> {

    void foodDetailsConfirmation(FoodModelRequest foodModelRequest, String category);

    void PaymentDone(PaymentFoodConfirmModel paymentFoodConfirmModel, String category);

    /**
     * The result reaches the view only when the response status is "true"; HTTP errors and
     * network failures are reported as a failure.
     */
    void sendSucessRequest(PaymentSucessRequest paymentSucessRequest);
}
