/*
 * Holds the pay-now reply data; the presenter checks only HTTP success, never this.
 */
package com.quarora.ui.lookingdriverbooking.model;

public class PaynowResponse {
    public PaynowData data;

    public PaynowData getData() {
        return data;
    }

    public void setData(PaynowData data) {
        this.data = data;
    }
}
