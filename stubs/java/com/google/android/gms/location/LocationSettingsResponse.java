// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Google Play services
// location): the answer of a successful settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {

    LocationSettingsResponse() {
    }
}
