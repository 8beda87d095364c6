/*
 * Wraps the sub-service list; data stays null, not empty, when the body carries no list.
 */
package com.quarora.ui.restarnt.model;

import java.util.ArrayList;

/**
 * Body of handyman/service_wise_list/{service_id}.
 */
public class SubServiceResponse {
    public ArrayList<SubServiceList> data;

    public ArrayList<SubServiceList> getData() {
        return data;
    }

    public void setData(ArrayList<SubServiceList> data) {
        this.data = data;
    }
}
