/*
 * Wraps an orders-list reply as a status string, a message string and an ArrayList of OrderList
 * entries. Getters and setters pass references straight through with no checks, so the caller
 * decides from status whether to read message or result.
 */
package com.quarora.ui.orderslist.model;

import java.util.ArrayList;

/**
 * Data of status_tracking/{service_type}; status "failed" carries a message instead of orders.
 */
public class OrderTrackingResponseListDetails {
    public String status;
    public String message;
    public ArrayList<OrderList> result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<OrderList> getResult() {
        return result;
    }

    public void setResult(ArrayList<OrderList> result) {
        this.result = result;
    }
}
