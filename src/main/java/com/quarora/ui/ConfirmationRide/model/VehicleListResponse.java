package com.quarora.ui.ConfirmationRide.model;

/**
 * Body of the get_*_vehicles calls: {"data":{"status":"Success","result":[...]}}.
 */
public class VehicleListResponse {
    public VehicleListData data;

    public VehicleListData getData() {
        return data;
    }
}
