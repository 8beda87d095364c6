package com.quarora.ui.confirmationHandyMan.model;

/**
 * Body of handyman_checkout: where the job is, the cart's request id and the payment type
 * (1 cash, 2 card).
 */
public class HandyManFareRequest {
    public String delivery_location;
    public String request_id;
    public String payment_type;

    public void setDelivery_location(String delivery_location) {
        this.delivery_location = delivery_location;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
