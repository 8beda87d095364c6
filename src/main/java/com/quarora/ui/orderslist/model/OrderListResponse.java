/*
 * Wraps the order-tracking list details delivered as the body of the orders list request.
 */
package com.quarora.ui.orderslist.model;

public class OrderListResponse {

    public OrderTrackingResponseListDetails data;

    public OrderTrackingResponseListDetails getData() {
        return data;
    }

    public void setData(OrderTrackingResponseListDetails data) {
        this.data = data;
    }
}
