/*
 * Serializable latitude and longitude pair held as doubles, so it can travel inside a
 * ServiceProviderDetails; unset values stay 0.0.
 */
package com.quarora.ui.restarnt.model;

import java.io.Serializable;

/**
 * Position of a handyman provider.
 */
public class Result implements Serializable {
    public double lat;
    public double lng;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
