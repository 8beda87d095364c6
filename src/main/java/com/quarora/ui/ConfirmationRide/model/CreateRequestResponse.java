package com.quarora.ui.ConfirmationRide.model;

/**
 * Body of the create-request calls. status "true" with the new request_id, else a message.
 */
public class CreateRequestResponse {
    public String status;
    public String message;
    public String request_id;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getRequest_id() {
        return request_id;
    }
}
