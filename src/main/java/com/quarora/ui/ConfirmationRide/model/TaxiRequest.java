/*
 * Holds one trip's points and choices as plain Strings, filled through setters. Coordinates must
 * be turned into text by the caller, for example 12.97 becomes "12.97". Any field left unset stays
 * null, so one object can be filled only as far as a given call needs.
 */
package com.quarora.ui.ConfirmationRide.model;

/**
 * JSON body of the get-fare and create-request calls.
 */
public class TaxiRequest {
    /**
     * The source and destination each take a lat/lng pair plus an address, giving six fields for
     * the two ends of the trip.
     */
    public String source_lat;
    public String source_lng;
    public String dest_lat;
    public String dest_lng;
    public String source_address;
    public String dest_address;
    /**
     * The taxi, vehicle, load and payment choices are free text here. No values are checked or
     * limited in this class.
     */
    public String taxi_type;
    public String vehicle_type;
    public String load_type;
    public String payment_type;

    public void setSource_lat(String source_lat) {
        this.source_lat = source_lat;
    }

    public void setSource_lng(String source_lng) {
        this.source_lng = source_lng;
    }

    public void setDest_lat(String dest_lat) {
        this.dest_lat = dest_lat;
    }

    public void setDest_lng(String dest_lng) {
        this.dest_lng = dest_lng;
    }

    public void setSource_address(String source_address) {
        this.source_address = source_address;
    }

    public void setDest_address(String dest_address) {
        this.dest_address = dest_address;
    }

    public void setTaxi_type(String taxi_type) {
        this.taxi_type = taxi_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public void setLoad_type(String load_type) {
        this.load_type = load_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }
}
