// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps SDK): a support Fragment
// (declared in layouts with <fragment android:name=...>) whose getMapAsync hands back a stand-in
// GoogleMap, posted to the main looper, once the fragment is attached.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SupportMapFragment extends Fragment {

    private final MapReadyQueue queue = new MapReadyQueue();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        queue.setReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        queue.getMapAsync(callback);
    }
}
