// Stand-in for Google Play services maps' com.google.android.gms.maps.model.PolylineOptions: the
// points, width and colour of a line added to the map (the stand-in map draws none).
package com.google.android.gms.maps.model;

public final class PolylineOptions {

    public PolylineOptions add(LatLng point) {
        return this;
    }

    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
