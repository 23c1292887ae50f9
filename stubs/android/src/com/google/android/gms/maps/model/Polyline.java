// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Polyline: a line the
// app added to the map, kept by the stand-in GoogleMap so a test can read it back.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final PolylineOptions options;

    /** Made by GoogleMap.addPolyline. */
    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(options.getPoints());
    }

    public float getWidth() {
        return options.getWidth();
    }

    public int getColor() {
        return options.getColor();
    }
}
