// Stand-in for Google Play services maps' com.google.android.gms.maps.model.BitmapDescriptor: a
// marker icon, here simply the bitmap it was made from.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The bitmap this icon was made from (stand-in accessor, for tests). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
