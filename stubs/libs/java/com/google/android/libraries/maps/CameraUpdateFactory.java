/*
 * Stand-in for CameraUpdateFactory of the Maps SDK v3 beta
 * (com.google.android.libraries.maps:maps), which no registry here serves. Only the moves the app
 * makes. Zoom follows the usual web map scale: at zoom z the whole world is 256 * 2^z
 * density-independent pixels wide.
 */
package com.google.android.libraries.maps;

import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256.0;
    private static final double MAX_MERCATOR_LATITUDE = 85.05112878;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate((current, width, height, density) -> new CameraPosition(latLng, clampZoom(zoom)));
    }

    /**
     * Centres the camera on the centre of the bounds, at the largest zoom that shows the whole box
     * inside the map less the padding (pixels) on each side. While the map has no size yet the
     * zoom stays as it is.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate((current, width, height, density) -> {
            float zoom = current.zoom;
            double innerWidth = width - 2.0 * padding;
            double innerHeight = height - 2.0 * padding;
            // When the map has no size, or the padding leaves no room, the zoom is kept; the SDK
            // instead throws IllegalStateException for a bounds update on a map whose size is
            // still zero.
            if (innerWidth > 0 && innerHeight > 0) {
                double tilePx = TILE_DP * density;
                double west = bounds.southwest.longitude;
                double east = bounds.northeast.longitude;
                double lngFraction = (((east - west) % 360.0 + 360.0) % 360.0) / 360.0;
                double latFraction = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude))
                        / (2.0 * Math.PI);
                double zoomX = lngFraction > 0 ? log2(innerWidth / tilePx / lngFraction) : MAX_ZOOM;
                double zoomY = latFraction > 0 ? log2(innerHeight / tilePx / latFraction) : MAX_ZOOM;
                zoom = clampZoom((float) Math.min(zoomX, zoomY));
            }
            return new CameraPosition(bounds.getCenter(), zoom);
        });
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static double mercatorY(double latitude) {
        double clamped = Math.max(-MAX_MERCATOR_LATITUDE, Math.min(MAX_MERCATOR_LATITUDE, latitude));
        return Math.log(Math.tan(Math.PI / 4.0 + Math.toRadians(clamped) / 2.0));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
