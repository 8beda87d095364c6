package com.quarora.ui.ordertracking.model;

/**
 * Answer of service_status/{service_type}/{request_id} for a food, mart or handyman order.
 */
public class OrderTrackingResponse {
    public String status;
    public OrderTrackingDetails data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public OrderTrackingDetails getData() {
        return data;
    }

    public void setData(OrderTrackingDetails data) {
        this.data = data;
    }
}
