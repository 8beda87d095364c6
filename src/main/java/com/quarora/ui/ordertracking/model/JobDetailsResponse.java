package com.quarora.ui.ordertracking.model;

import java.util.ArrayList;

/**
 * Answer of get_pictures/{request_id}: file names of the pictures taken on a handyman job.
 */
public class JobDetailsResponse {
    public String status;
    public ArrayList<String> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<String> getData() {
        return data;
    }

    public void setData(ArrayList<String> data) {
        this.data = data;
    }
}
