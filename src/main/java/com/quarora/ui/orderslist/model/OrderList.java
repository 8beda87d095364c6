/*
 * Plain holder for one entry of an orders list, with a public field plus a matching getter and
 * setter for each value. Every value, including amounts, dates and status codes, is kept as a
 * String, so nothing here parses, validates or converts it. An unset field stays null and its
 * getter returns null. OrderTrackingResponseListDetails carries a list of these in its result
 * field.
 */
package com.quarora.ui.orderslist.model;

/**
 * One order or ride in the orders list.
 */
public class OrderList {
    public String request_id;
    public String id_proof;
    public String currency;
    /**
     * Amount text only; the currency sits in the separate currency field, so a display must join
     * the two, and no rounding or decimal format is applied here.
     */
    public String bill_amount;
    /**
     * ride_status and service_status are separate code strings; compare them with equals against
     * string literals, because == on String compares references.
     */
    public String ride_status;
    public String pickup_address;
    public String dest_address;
    public String payment_type;
    /**
     * Date text is stored exactly as given; nothing here parses or formats it, so any ordering by
     * it is purely textual.
     */
    public String created_at;
    public String service_status;
    public String delivery_address;
    public String provider_admin;
    public String image;
    public String start_date;
    public String profile_pic;
    public String admin_phone;

    public String getRequest_id() {
        return request_id;
    }

    /**
     * Setters store the reference with no checks, so null or empty text is accepted and replaces
     * any earlier value.
     */
    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }

    public String getId_proof() {
        return id_proof;
    }

    public void setId_proof(String id_proof) {
        this.id_proof = id_proof;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getRide_status() {
        return ride_status;
    }

    public void setRide_status(String ride_status) {
        this.ride_status = ride_status;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public void setPickup_address(String pickup_address) {
        this.pickup_address = pickup_address;
    }

    public String getDest_address() {
        return dest_address;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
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

    public String getService_status() {
        return service_status;
    }

    public void setService_status(String service_status) {
        this.service_status = service_status;
    }

    public String getDelivery_address() {
        return delivery_address;
    }

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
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

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public void setAdmin_phone(String admin_phone) {
        this.admin_phone = admin_phone;
    }
}
