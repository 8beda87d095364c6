package com.quarora.ui.ConfirmationRide.model;

import java.util.List;

/**
 * Body of the get-available-drivers calls. status "failed" means no driver is near.
 */
public class AvailableDriverResponse {
    public String status;
    public List<TaxiAvailableRespone> data;

    public String getStatus() {
        return status;
    }

    public List<TaxiAvailableRespone> getData() {
        return data;
    }
}
