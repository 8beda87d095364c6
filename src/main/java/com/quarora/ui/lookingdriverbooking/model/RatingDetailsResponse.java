package com.quarora.ui.lookingdriverbooking.model;

/**
 * Payload of api.RatingResponse. No caller reads its fields.
 */
public class RatingDetailsResponse {
}
