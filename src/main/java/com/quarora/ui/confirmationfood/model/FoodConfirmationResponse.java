package com.quarora.ui.confirmationfood.model;

/**
 * Answer to food_cart / mart_cart: the id of the order just created.
 */
public class FoodConfirmationResponse {
    public String request_id;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
