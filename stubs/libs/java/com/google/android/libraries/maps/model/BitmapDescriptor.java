/*
 * Stand-in for BitmapDescriptor of the Maps SDK v3 beta (com.google.android.libraries.maps:maps),
 * which no registry here serves. An image for a marker, made by BitmapDescriptorFactory; it keeps
 * the bitmap it was made from.
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
