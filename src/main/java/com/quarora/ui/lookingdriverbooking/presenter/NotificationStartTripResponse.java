/*
 * Fieldless reply type; only the notification call's HTTP status matters.
 */
package com.quarora.ui.lookingdriverbooking.presenter;

public class NotificationStartTripResponse {
}
