/*
 * Stand-in for BitmapDescriptorFactory of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps), which no registry here serves. Only the factory method
 * the app calls.
 */
package com.google.android.libraries.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /**
     * Works without map initialization here, unlike the SDK.
     */
    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new NullPointerException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
