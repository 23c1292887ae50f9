// Stand-in for Google Play services location's FusedLocationProviderApi (the fused provider needs
// the Play services app). It answers from Android's android.location.LocationManager: the last
// known fix of the GPS or network provider, and updates from those providers, which a Robolectric
// test can set (ShadowLocationManager).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Arrays;
import java.util.List;

public class FusedLocationProviderApi {
    private static final List<String> PROVIDERS =
            Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    FusedLocationProviderApi() {
    }

    /**
     * The newer of the GPS and network providers' last known fixes; null when the client is not
     * connected, the location permission is missing, or no provider has a fix.
     */
    public Location getLastLocation(GoogleApiClient client) {
        if (client == null || !client.isConnected()) {
            return null;
        }
        LocationManager manager = locationManager(client.getContext());
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission, or the device has no such provider.
            }
        }
        return best;
    }

    /**
     * Forwards the GPS and network providers' updates to the listener on the main thread, until
     * the client disconnects.
     */
    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                       final LocationListener listener) {
        if (client == null || !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        LocationManager manager = locationManager(client.getContext());
        if (manager == null) {
            return;
        }
        android.location.LocationListener forwarder = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                listener.onLocationChanged(location);
            }
        };
        for (String provider : PROVIDERS) {
            try {
                if (manager.getAllProviders().contains(provider)) {
                    manager.requestLocationUpdates(provider, request.getInterval(),
                            request.getSmallestDisplacement(), forwarder, Looper.getMainLooper());
                }
            } catch (SecurityException | IllegalArgumentException e) {
                // No permission, or the device has no such provider.
            }
        }
        client.addUpdateListener(manager, forwarder);
    }

    private static LocationManager locationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
