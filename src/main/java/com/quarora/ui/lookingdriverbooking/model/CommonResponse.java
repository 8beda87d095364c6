/*
 * Generic status reply shared by several endpoints; each caller reads only the fields its endpoint
 * sends, and the rest stay null. status and message are strings. The nested RequestDetails wraps a
 * creation time plus a RequestDetail holding the ride's id, distance and amounts, all as text.
 * Callers reaching request_detail need to check each level for null, since a reply without those
 * objects leaves them unset.
 */
package com.quarora.ui.lookingdriverbooking.model;

/**
 * Status reply shared by several calls. ride_complete also carries request_details with the
 * finished ride's figures; the force-update check carries force_update ("1" = update needed).
 */
public class CommonResponse {
    public String status;
    public String message;
    public String force_update;
    public RequestDetails request_details;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getForce_update() {
        return force_update;
    }

    public RequestDetails getRequest_details() {
        return request_details;
    }

    /**
     * Static nested types can be created without a CommonResponse instance.
     */
    public static class RequestDetails {
        public String created_at;
        public RequestDetail request_detail;

        public String getCreated_at() {
            return created_at;
        }

        public RequestDetail getRequest_detail() {
            return request_detail;
        }
    }

    public static class RequestDetail {
        public String request_id;
        public String distance_km;
        public String price;
        public String bill_amount;
        public String tax;

        public String getRequest_id() {
            return request_id;
        }

        public String getDistance_km() {
            return distance_km;
        }

        public String getPrice() {
            return price;
        }

        public String getBill_amount() {
            return bill_amount;
        }

        public String getTax() {
            return tax;
        }
    }
}
