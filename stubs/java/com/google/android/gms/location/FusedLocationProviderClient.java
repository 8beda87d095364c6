// Stand-in for com.google.android.gms.location.FusedLocationProviderClient (Google Play services
// location, which needs a device). The device position is a setting: the system properties
// quarora.lat and quarora.lng (default: Jakarta, -6.2, 106.8166), read at each fix.
package com.google.android.gms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

public class FusedLocationProviderClient {

    FusedLocationProviderClient() {
    }

    /** Reports the current position to the callback once, on the given looper (the main one if null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, final LocationCallback callback, Looper looper) {
        new Handler(looper != null ? looper : Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onLocationResult(new LocationResult(Collections.singletonList(currentLocation())));
            }
        });
        return Tasks.forResult(null);
    }

    /** Each request reports once, so no updates keep running that this would stop. */
    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        return Tasks.forResult(null);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(currentLocation());
    }

    private static Location currentLocation() {
        Location location = new Location("fused");
        location.setLatitude(Double.parseDouble(System.getProperty("quarora.lat", "-6.2")));
        location.setLongitude(Double.parseDouble(System.getProperty("quarora.lng", "106.8166")));
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
