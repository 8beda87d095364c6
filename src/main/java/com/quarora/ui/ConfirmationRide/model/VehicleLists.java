/*
 * Describes one vehicle option with every attribute kept as a String, including capacities and
 * per-kilometer rates. Callers must parse a value before doing arithmetic with it, and parsing
 * null or non-numeric text throws.
 */
package com.quarora.ui.ConfirmationRide.model;

/**
 * One vehicle type offered for a ride service.
 */
public class VehicleLists {
    public String vehicle_id;
    public String vehicle_type;
    public String vehicle_image;
    public String max_seats;
    public String max_weight;
    public String volume;
    /**
     * Three separate rates are exposed: base, load and unload, all per kilometer. This class never
     * combines them. A caller computing a 10 km cost at rate "2.5" must parse the rate and
     * multiply it to get 25.
     */
    public String rate_per_kilometer;
    public String load_rate_per_kilometer;
    public String unload_rate_per_kilometer;

    public String getVehicle_id() {
        return vehicle_id;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public String getMax_seats() {
        return max_seats;
    }

    public String getMax_weight() {
        return max_weight;
    }

    public String getVolume() {
        return volume;
    }

    public String getRate_per_kilometer() {
        return rate_per_kilometer;
    }

    public String getLoad_rate_per_kilometer() {
        return load_rate_per_kilometer;
    }

    public String getUnload_rate_per_kilometer() {
        return unload_rate_per_kilometer;
    }
}
