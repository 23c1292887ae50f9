// Stand-in for Google Play services maps' com.google.android.gms.maps.model.MarkerOptions: what a
// marker added to the map is made of (the stand-in map draws none).
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public MarkerOptions position(LatLng latLng) {
        return this;
    }

    public MarkerOptions title(String title) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
