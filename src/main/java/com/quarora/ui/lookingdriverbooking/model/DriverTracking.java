/*
 * Mutable lat/lng pair kept as strings. The explicit no-argument constructor allows empty creation
 * before the setters fill it, and converting the values to numbers is left to the reader.
 */
package com.quarora.ui.lookingdriverbooking.model;

/**
 * Driver position under tracking_providers_{service}/{driver_id}, lat and lng as text.
 */
public class DriverTracking {
    public String lat;
    public String lng;

    public DriverTracking() {
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
