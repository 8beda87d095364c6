/*
 * Carries a provider's list of FoodDetails with the provider admin id, currency and delivery
 * pricing; RestarantDetailsView.getProductList receives it. It is not Serializable, unlike the
 * request classes beside it.
 */
package com.quarora.ui.restarantdetails.model;

import java.util.ArrayList;

public class FoodItemResponse {

    public ArrayList<FoodDetails> data;
    public String provider_admin_id;


    public ArrayList<FoodDetails> getData() {
        return data;
    }

    public void setData(ArrayList<FoodDetails> data) {
        this.data = data;
    }

    public String getProvider_admin_id() {
        return provider_admin_id;
    }

    public void setProvider_admin_id(String provider_admin_id) {
        this.provider_admin_id = provider_admin_id;
    }

    public String currency;
    /**
     * Held as text, while delivery_fare below is a float, so comparing the two needs a parse
     * first.
     */
    public String free_delivery_fare;
    /**
     * A primitive float defaults to 0 when never set, so a missing value reads the same as a zero
     * fare.
     */
    public float delivery_fare;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getFree_delivery_fare() {
        return free_delivery_fare;
    }

    public void setFree_delivery_fare(String free_delivery_fare) {
        this.free_delivery_fare = free_delivery_fare;
    }

    public float getDelivery_fare() {
        return delivery_fare;
    }

    public void setDelivery_fare(float delivery_fare) {
        this.delivery_fare = delivery_fare;
    }
}
