/*
 * Static fields letting any code reach the main and driver-booking screens; each stays null until
 * assigned.
 */
package com.quarora.ui.common;

import com.quarora.ui.lookingdriverbooking.LookingDriverBookingActivity;
import com.quarora.ui.main.MainActivity;

/**
 * Static handles on the running screens.
 */
public class Delegate {
    public static MainActivity mainActivity;
    public static LookingDriverBookingActivity lookingDriverBookingActivity;
}
