// Stand-in for Google Play services maps' com.google.android.gms.maps.model.Marker: a marker the
// app added to the map, kept by the stand-in GoogleMap so a test can read it back.
package com.google.android.gms.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private boolean infoWindowShown;

    /** Made by GoogleMap.addMarker. */
    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    /** The options the marker was added with (stand-in accessor, for tests). */
    public MarkerOptions getOptions() {
        return options;
    }
}
