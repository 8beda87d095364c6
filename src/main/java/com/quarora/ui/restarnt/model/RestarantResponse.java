package com.quarora.ui.restarnt.model;

import java.util.ArrayList;

/**
 * Body of food/provider_list: restaurants near the location for one food style.
 */
public class RestarantResponse {
    public ArrayList<RestarantDetailsList> data;

    public ArrayList<RestarantDetailsList> getData() {
        return data;
    }

    public void setData(ArrayList<RestarantDetailsList> data) {
        this.data = data;
    }
}
