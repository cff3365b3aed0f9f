/*
 * Stand-in for SphericalUtil of the Maps SDK v3 utility library (android-maps-utils-v3), which no
 * registry here serves (the served android-maps-utils takes another LatLng type). Only the member
 * the app calls, worked out on a sphere of the earth's mean radius.
 */
package com.google.maps.android;

import com.google.android.libraries.maps.model.LatLng;

public final class SphericalUtil {
    /** Mean radius of the earth in metres. */
    static final double EARTH_RADIUS = 6371009.0;

    private SphericalUtil() {
    }

    /** Great-circle distance in metres between two points (haversine formula). */
    public static double computeDistanceBetween(LatLng from, LatLng to) {
        return angleBetween(from, to) * EARTH_RADIUS;
    }

    /** Central angle in radians between two points. */
    static double angleBetween(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(to.longitude - from.longitude);
        double sinHalfLat = Math.sin(dLat / 2.0);
        double sinHalfLng = Math.sin(dLng / 2.0);
        double h = sinHalfLat * sinHalfLat + Math.cos(lat1) * Math.cos(lat2) * sinHalfLng * sinHalfLng;
        return 2.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
