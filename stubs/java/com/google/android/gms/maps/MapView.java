// Stand-in for com.google.android.gms.maps.MapView (Google Maps SDK): a view whose lifecycle the
// caller forwards; once onCreate has run, getMapAsync hands back a stand-in GoogleMap, posted to
// the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final MapReadyQueue queue = new MapReadyQueue();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        queue.setReady();
    }

    public void onResume() {
        // The stand-in map draws nothing, so there is no drawing to resume.
    }

    public void onPause() {
        // Nor any drawing to pause.
    }

    public void onDestroy() {
        // The stand-in map holds nothing to free.
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        queue.getMapAsync(callback);
    }
}
