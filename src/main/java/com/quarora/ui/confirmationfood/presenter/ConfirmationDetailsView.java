/*
 * Callbacks through which the presenter returns results to the confirmation screen, in addition to
 * the progress methods inherited through BaseView.
 */
package com.quarora.ui.confirmationfood.presenter;

import com.quarora.base.BaseView;
import com.quarora.ui.ConfirmationRide.model.PaymentScucessResponse;
import com.quarora.ui.confirmationfood.model.FoodConfirmationResponse;
import com.quarora.ui.confirmationfood.model.MartCartResponse;
import com.quarora.ui.confirmationfood.model.PaymentFoodConfirmResponse;

public interface ConfirmationDetailsView extends BaseView {

    /**
     * Receives the successful body of either the food request or the mart request, since both use
     * the same response type.
     */
    void finalConfirmation(FoodConfirmationResponse confirmationResponse);

    void confirmPayment(PaymentFoodConfirmResponse paymentFoodConfirmResponse);

    /**
     * The shown presenter passes the server's reason for an HTTP error, or a fixed network-failure
     * message.
     */
    void failurePayment(String message);

    /**
     * Receives the success body only when its status is exactly "true".
     */
    void paynowSucess(PaymentScucessResponse paymentScucessResponse);

    void finalConfirmationMart(MartCartResponse martCartResponse);
}
