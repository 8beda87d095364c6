package com.quarora.ui.lookingdriverbooking.model;

/**
 * Reply of ApiInterface.getStatusRide. No caller reads its fields.
 */
public class FirebaseUser {
}
