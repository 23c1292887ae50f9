// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Marker: a marker the
// app added to the map, which the stand-in map doesn't draw.
package com.google.android.gms.maps.model;

public final class Marker {

    public void showInfoWindow() {
    }
}
