package com.quarora.ui.lookingdriverbooking.model;

/**
 * JSON body of ride_complete: status 3 complete, 4 cancel after accept, 12 cancel while searching.
 */
public class RideCompleteRequest {
    public String status;
    public String request_id;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }
}
