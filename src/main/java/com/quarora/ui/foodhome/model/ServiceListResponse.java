/*
 * Pairs a list of ServiceList entries with one currency string that applies to all of them; data
 * stays null when it is never set.
 */
package com.quarora.ui.foodhome.model;

import java.util.ArrayList;

/**
 * Body of handyman/service_list, with the currency used for handyman prices.
 */
public class ServiceListResponse {
    public String currency;
    public ArrayList<ServiceList> data;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public ArrayList<ServiceList> getData() {
        return data;
    }

    public void setData(ArrayList<ServiceList> data) {
        this.data = data;
    }
}
