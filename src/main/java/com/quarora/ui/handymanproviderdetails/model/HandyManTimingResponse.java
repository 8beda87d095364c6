/*
 * Read-only reply holder: every field is a public string except data, which nests the provider's
 * details, and only getters exist, so values arrive through deserialization or direct field
 * writes. service_fare, tax and bill_amount stay as text, so callers must parse them before doing
 * any arithmetic.
 */
package com.quarora.ui.handymanproviderdetails.model;

import com.quarora.ui.restarnt.model.ServiceProviderDetails;

/**
 * Reply of handyman_cart: the new request id, the booked day and hours, the fare and the provider.
 */
public class HandyManTimingResponse {
    public String request_id;
    public String working_hour;
    public String start_date;
    public String service_fare;
    public String tax;
    public String bill_amount;
    public ServiceProviderDetails data;

    public String getRequest_id() {
        return request_id;
    }

    public String getWorking_hour() {
        return working_hour;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getService_fare() {
        return service_fare;
    }

    public String getTax() {
        return tax;
    }

    public String getBill_amount() {
        return bill_amount;
    }

    public ServiceProviderDetails getData() {
        return data;
    }
}
