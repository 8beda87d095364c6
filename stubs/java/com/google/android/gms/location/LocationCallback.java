// Stand-in for com.google.android.gms.location.LocationCallback (Google Play services location).
// Callers override onLocationResult; the base method has nothing to do.
package com.google.android.gms.location;

public abstract class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
