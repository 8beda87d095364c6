package com.quarora.ui.restarnt.model;

import java.util.ArrayList;

/**
 * Body of the near-by handyman providers call; message "false" means none found.
 */
public class ServiceProviderResponse {
    public String message;
    public ArrayList<ServiceProviderDetails> data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<ServiceProviderDetails> getData() {
        return data;
    }

    public void setData(ArrayList<ServiceProviderDetails> data) {
        this.data = data;
    }
}
