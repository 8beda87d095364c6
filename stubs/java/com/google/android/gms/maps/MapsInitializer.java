// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps SDK). The stand-in map
// needs no set-up, so initialising always succeeds (0, as ConnectionResult.SUCCESS).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return 0;
    }
}
