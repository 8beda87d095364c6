/*
 * Holds the request_data payload of a request-details reply, with accessors and a toString that
 * embeds the nested object's own toString.
 */
package com.quarora.api;

public class FirebaseDetails {
    public FirebaseDriverDetailsResponse request_data;

    public FirebaseDriverDetailsResponse getRequest_data() {
        return request_data;
    }

    @Override
    public String toString() {
        return "FirebaseDetails{" +
                "request_data=" + request_data +
                '}';
    }

    public void setRequest_data(FirebaseDriverDetailsResponse request_data) {
        this.request_data = request_data;
    }
}
