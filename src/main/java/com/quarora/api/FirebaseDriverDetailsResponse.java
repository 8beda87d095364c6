/*
 * Plain data holder for one ride request and its assigned driver: public fields named to match
 * incoming keys, each with a getter that returns the field unchanged. Nothing is validated or
 * converted, so an absent key leaves its field null.
 */
package com.quarora.api;

/**
 * Ride and driver details under FirebaseDetails.request_data.
 */
public class FirebaseDriverDetailsResponse {
    public String request_id;
    public String provider_id;
    /**
     * Coordinates stay as text, so a caller that needs numbers must parse them and guard against
     * null or non-numeric values.
     */
    public String pickup_lat;
    public String pickup_long;
    public String dest_lat;
    public String dest_long;
    /**
     * This destination pair is separate from dest_lat and dest_long, and neither getter falls back
     * to the other, so a caller must read whichever pair the source fills.
     */
    public String des_lat;
    public String des_long;
    public String source_address;
    public String dest_address;
    public String created_at;
    public String fname;
    public String lname;
    public String phone;
    public String profile_image;
    /**
     * The rating is a boxed Double, so an absent rating stays null rather than 0.0, and unboxing
     * it directly would throw.
     */
    public Double rate_provider;

    public String getRequest_id() {
        return request_id;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public String getPickup_lat() {
        return pickup_lat;
    }

    public String getPickup_long() {
        return pickup_long;
    }

    public String getDest_lat() {
        return dest_lat;
    }

    public String getDest_long() {
        return dest_long;
    }

    public String getDes_lat() {
        return des_lat;
    }

    public String getDes_long() {
        return des_long;
    }

    public String getSource_address() {
        return source_address;
    }

    public String getDest_address() {
        return dest_address;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public Double getRate_provider() {
        return rate_provider;
    }
}
