/*
 * Declares a single callback that passes the current LatLng for a distance update.
 */
package com.renratix.outings.interfaces;

import com.google.android.gms.maps.model.LatLng;

public interface MapCallback {
	public void updateDistance(LatLng currentLocation);
}
