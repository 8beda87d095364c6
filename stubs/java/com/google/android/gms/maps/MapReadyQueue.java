// Part of the Google Maps SDK stand-in: holds a view's map and the OnMapReadyCallbacks waiting for
// it, and hands the map to them on the main looper once the view is ready (as getMapAsync does).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

final class MapReadyQueue {

    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean ready;

    void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (ready) deliver();
    }

    void setReady() {
        ready = true;
        deliver();
    }

    private void deliver() {
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(waiting);
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map);
                }
            }
        });
    }
}
