/*
 * A two-field request body naming the order by request_id and how it is paid. Both fields are
 * strings, so cash is sent as the text "1".
 */
package com.quarora.ui.confirmationfood.model;

/**
 * Body of food_payment / mart_payment; payment_type "1" is cash.
 */
public class PaymentFoodConfirmModel {
    public String payment_type;
    public String request_id;

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
