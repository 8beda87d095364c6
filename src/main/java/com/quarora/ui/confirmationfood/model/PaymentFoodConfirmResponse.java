package com.quarora.ui.confirmationfood.model;

/**
 * Answer to food_payment / mart_payment; status "true" means the order is confirmed.
 */
public class PaymentFoodConfirmResponse {
    public String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
