/*
 * Plain data holder for the data object of an OrderTrackingResponse, which OrderTrackingImpl
 * passes whole to the view through sucessStatus or sucessStatusHandy. Every field but items is a
 * public String, so amounts, dates and the rating flag arrive as text that the reader must parse
 * or compare as text. Nothing here validates or derives a value, and a field that is never set
 * stays null.
 */
package com.quarora.ui.ordertracking.model;

import java.util.ArrayList;

/**
 * One tracked order: status, store or provider, the person delivering or doing the job (fname, profile_image, phone), items and totals. rate_provider "0" means the user has not rated it yet.
 */
public class OrderTrackingDetails {
    public String request_id;
    public String service_status;
    public String provider_admin;
    public String image;
    public String fname;
    public String profile_image;
    public String phone;
    public String delivery_address;
    /**
     * The four money fields are stored exactly as received; no code here checks that bill_amount
     * agrees with total_fare, delivery_fare and tax.
     */
    public String total_fare;
    public String delivery_fare;
    public String tax;
    public String bill_amount;
    public String payment_type;
    /**
     * Unparsed text, so its format is whatever the sender supplies.
     */
    public String created_at;
    /**
     * Held as a string, so a reader testing for the not-yet-rated value must compare text with
     * equals("0") rather than ==, after checking for null.
     */
    public String rate_provider;
    /**
     * Null until set, so readers must check before iterating; for a handyman job the technician is
     * an OrderedItems entry in this list.
     */
    public ArrayList<OrderedItems> items;

    public String getRequest_id() {
        return request_id;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getProvider_admin() {
        return provider_admin;
    }

    public void setProvider_admin(String provider_admin) {
        this.provider_admin = provider_admin;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public void setProfile_image(String profile_image) {
        this.profile_image = profile_image;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public String getTotal_fare() {
        return total_fare;
    }

    public void setTotal_fare(String total_fare) {
        this.total_fare = total_fare;
    }

    public String getDelivery_fare() {
        return delivery_fare;
    }

    public void setDelivery_fare(String delivery_fare) {
        this.delivery_fare = delivery_fare;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getRate_provider() {
        return rate_provider;
    }

    public void setRate_provider(String rate_provider) {
        this.rate_provider = rate_provider;
    }

    public ArrayList<OrderedItems> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getItems.
     */
    public void setItems(ArrayList<OrderedItems> items) {
        this.items = items;
    }
}
