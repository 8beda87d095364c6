package com.quarora.ui.ConfirmationRide.model;

import java.util.ArrayList;

/**
 * The vehicle list and its status ("Success" when the list is valid).
 */
public class VehicleListData {
    public String status;
    public ArrayList<VehicleLists> result;

    public String getStatus() {
        return status;
    }

    public ArrayList<VehicleLists> getResult() {
        return result;
    }
}
