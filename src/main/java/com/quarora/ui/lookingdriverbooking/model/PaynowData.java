package com.quarora.ui.lookingdriverbooking.model;

/**
 * Payload of PaynowResponse. No caller reads its fields.
 */
public class PaynowData {
}
