package com.quarora.ui.ConfirmationRide.model;

/**
 * Body of the get-fare calls. status "true" when a fare was computed.
 */
public class GetFareResponse {
    public String status;
    public String ride_fare;
    public String currency;

    public String getStatus() {
        return status;
    }

    public String getRide_fare() {
        return ride_fare;
    }

    public String getCurrency() {
        return currency;
    }
}
