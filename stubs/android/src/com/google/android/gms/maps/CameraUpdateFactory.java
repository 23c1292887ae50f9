// Stand-in for Google Play services maps' com.google.android.gms.maps.CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        // No maps initialisation is needed here, unlike the Play services factory, which fails
        // until the maps SDK is initialised.
        return new CameraUpdate(cameraPosition);
    }
}
