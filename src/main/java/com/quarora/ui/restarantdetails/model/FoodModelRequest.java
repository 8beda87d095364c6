/*
 * Serializable order request: a list of ModelRequest entries plus the provider admin id, customer
 * name and phone, fare figures, notes, delivery location and a removed value. Every field is a
 * public String with a getter and setter, apart from the list itself. The class only stores
 * values; it does no checking or formatting.
 */
package com.quarora.ui.restarantdetails.model;

import java.io.Serializable;
import java.util.ArrayList;

public class FoodModelRequest  implements  Serializable {

   public ArrayList<ModelRequest> data;


    public ArrayList<ModelRequest> getData() {
        return data;
    }

    public void setData(ArrayList<ModelRequest> data) {
        this.data = data;
    }

    /**
     * Only data and provider_admin_id appear in the text; name, phone, the fares, notes, location
     * and removed are left out, so a logged request will not show them.
     */
    @Override
    public String toString() {
        return "FoodModelRequest{" +
                "data=" + data +
                ", provider_admin_id='" + provider_admin_id + '\'' +
                '}';
    }

    public String getProvider_admin_id() {
        return provider_admin_id;
    }

    public void setProvider_admin_id(String provider_admin_id) {
        this.provider_admin_id = provider_admin_id;
    }

    /**
     * Fields are spread between the accessor groups; every one is public, so callers can bypass
     * the setters.
     */
    public String provider_admin_id;
    public String name;
    public String phone;

    public String getTotal_fare() {
        return total_fare;
    }

    public void setTotal_fare(String total_fare) {
        this.total_fare = total_fare;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getDelivery_fare() {
        return delivery_fare;
    }

    public void setDelivery_fare(String delivery_fare) {
        this.delivery_fare = delivery_fare;
    }

    /**
     * The fare values are strings, not numbers, so any sum or comparison on total_fare, tax or
     * delivery_fare needs parsing by the caller, which must cope with null or non-numeric text.
     */
    public String total_fare;
    public String tax;
    public String delivery_fare;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getExtra_notes() {
        return extra_notes;
    }

    public void setExtra_notes(String extra_notes) {
        this.extra_notes = extra_notes;
    }

    public String getDelivery_location() {
        return delivery_location;
    }

    public void setDelivery_location(String delivery_location) {
        this.delivery_location = delivery_location;
    }

    public String getRemoved() {
        return removed;
    }

    public void setRemoved(String removed) {
        this.removed = removed;
    }

    public String extra_notes;
    public String delivery_location;
    /**
     * Kept as a String like the rest; this class gives it no meaning of its own.
     */
    public String removed;
}
