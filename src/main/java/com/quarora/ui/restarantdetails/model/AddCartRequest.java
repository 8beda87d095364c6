/*
 * Serializable request body that pairs a list of AddCartArrRequst item entries with a service type
 * and a provider admin id. Each value is a public field with a getter and setter. Fields are
 * declared after the methods that use them, which Java allows.
 */
package com.quarora.ui.restarantdetails.model;

import java.io.Serializable;
import java.util.ArrayList;

public class AddCartRequest implements Serializable {

    public ArrayList<AddCartArrRequst> data;

    public ArrayList<AddCartArrRequst> getData() {
        return data;
    }

    public void setData(ArrayList<AddCartArrRequst> data) {
        this.data = data;
    }

    /**
     * The text covers data and service_type but leaves out provider_admin_id; a null list prints
     * as null.
     */
    @Override
    public String toString() {
        return "AddCartRequest{" +
                "data=" + data +
                ", service_type='" + service_type + '\'' +
                '}';
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String service_type;

    public String getProvider_admin_id() {
        return provider_admin_id;
    }

    public void setProvider_admin_id(String provider_admin_id) {
        this.provider_admin_id = provider_admin_id;
    }

    public String provider_admin_id;
}
