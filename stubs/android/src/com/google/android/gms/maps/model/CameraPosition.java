// Stand-in for Google Play services maps' com.google.android.gms.maps.model.CameraPosition: where
// the map camera looks. The app reads back only the zoom; target and bearing aren't kept.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final float zoom;

    public CameraPosition(float zoom) {
        this.zoom = zoom;
    }

    public static final class Builder {
        private float zoom;

        public Builder target(LatLng location) {
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(zoom);
        }
    }
}
