// Stand-in for com.google.android.gms.maps.model.Polyline (Google Maps SDK): a line shown on a
// stand-in GoogleMap until it is removed or the map is cleared.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final PolylineOptions options;
    private final List<Polyline> shownOn;
    private List<LatLng> points = new ArrayList<>();

    /** Made by GoogleMap.addPolyline, which passes the list of lines it shows. */
    public Polyline(PolylineOptions options, List<Polyline> shownOn) {
        this.options = options;
        this.shownOn = shownOn;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return options.getColor();
    }

    public void remove() {
        shownOn.remove(this);
    }
}
