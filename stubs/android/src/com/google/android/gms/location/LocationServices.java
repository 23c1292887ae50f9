// Stand-in for Google Play services location's com.google.android.gms.location.LocationServices:
// the API to add to a GoogleApiClient, and the fused location provider, which here answers from
// Android's own LocationManager.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    public static final Api API = new Api();

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
