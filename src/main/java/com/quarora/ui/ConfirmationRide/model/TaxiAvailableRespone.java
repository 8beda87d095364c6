/*
 * Both coordinates are boxed Doubles, so either may be null, and unboxing a null one throws.
 */
package com.quarora.ui.ConfirmationRide.model;

/**
 * Position of one available driver.
 */
public class TaxiAvailableRespone {
    public Double lat;
    public Double lng;

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }
}
