/*
 * Describes the open ride or order as a status string plus a Data object, which carries the
 * service type, two status fields and a list of RequestDetails. Every class in the tree implements
 * Serializable, because Java serialization throws NotSerializableException when any non-null
 * reachable object's class does not, so a new nested type added here must implement it too.
 * Coordinates and the payment and rating flags are strings, and lists and objects stay null when
 * the reply omits them.
 */
package com.quarora.ui.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * Body of user/get_current_request: the open ride or order, if any. Serializable because it is
 * handed to LookingDriverBookingActivity as an Intent extra.
 */
public class RideResponse implements Serializable {
    public String status;
    public Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data implements Serializable {
        public String service_type;
        public String status;
        public String request_status;
        /**
         * Declared as List, so serialization also depends on the concrete list being serializable,
         * as the ArrayList that Gson produces is.
         */
        public List<RequestDetails> request_details;

        public String getService_type() {
            return service_type;
        }

        public String getStatus() {
            return status;
        }

        public String getRequest_status() {
            return request_status;
        }

        public List<RequestDetails> getRequest_details() {
            return request_details;
        }
    }

    public static class RequestDetails implements Serializable {
        public String request_id;
        public String is_paid;
        public String rate_provider;
        public String pickup_lat;
        public String pickup_long;
        public String dest_lat;
        public String dest_long;
        /**
         * des_lat and des_long are separate fields beside dest_lat and dest_long; each is filled
         * only from the JSON key with its own exact name.
         */
        public String des_lat;
        public String des_long;
        public String created_at;
        public String distance_km;
        public String provider_id;

        public String getRequest_id() {
            return request_id;
        }

        public String getIs_paid() {
            return is_paid;
        }

        public String getRate_provider() {
            return rate_provider;
        }

        public String getPickup_lat() {
            return pickup_lat;
        }

        public String getPickup_long() {
            return pickup_long;
        }

        public String getDest_lat() {
            return dest_lat;
        }

        public String getDest_long() {
            return dest_long;
        }

        public String getDes_lat() {
            return des_lat;
        }

        public String getDes_long() {
            return des_long;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDistance_km() {
            return distance_km;
        }

        public String getProvider_id() {
            return provider_id;
        }
    }
}
