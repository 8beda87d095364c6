/*
 * Holds the data payload of a rating reply as a RatingDetailsResponse, readable through the field
 * or its accessors.
 */
package com.quarora.api;

import com.quarora.ui.lookingdriverbooking.model.RatingDetailsResponse;

public class RatingResponse {
    public RatingDetailsResponse data;

    public RatingDetailsResponse getData() {
        return data;
    }

    public void setData(RatingDetailsResponse data) {
        this.data = data;
    }
}
