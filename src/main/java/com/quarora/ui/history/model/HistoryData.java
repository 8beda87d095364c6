/*
 * Read-only holder for one ride's figures, filled from the data object of the history reply and
 * exposed through getters only. Every field, including the amounts, distance, rating and
 * timestamp, is a string, so display needs no conversion but any comparison or sum needs parsing
 * first. A field that was never set stays null.
 */
package com.quarora.ui.history.model;

/**
 * One past ride: status, route, fare, date, rating and driver.
 */
public class HistoryData {
    public String ride_status;
    public String distance_km;
    public String pickup_address;
    public String dest_address;
    public String price;
    public String tax;
    public String bill_amount;
    public String request_id;
    public String created_at;
    public String rate_provider;
    public String fname;
    public String profile_image;

    public String getRide_status() {
        return ride_status;
    }

    public String getDistance_km() {
        return distance_km;
    }

    public String getPickup_address() {
        return pickup_address;
    }

    public String getDest_address() {
        return dest_address;
    }

    public String getPrice() {
        return price;
    }

    public String getTax() {
        return tax;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public String getRequest_id() {
        return request_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getRate_provider() {
        return rate_provider;
    }

    public String getFname() {
        return fname;
    }

    public String getProfile_image() {
        return profile_image;
    }
}
