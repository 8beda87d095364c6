/*
 * Holds the status and message fields of that reply and exposes them through plain getters.
 */
package com.quarora.ui.ConfirmationRide.model;

/**
 * Body of the mt_paynow call.
 */
public class PaymentScucessResponse {
    public String status;
    public String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
