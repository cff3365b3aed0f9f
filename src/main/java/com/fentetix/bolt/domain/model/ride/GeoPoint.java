/*
 * Holds one latitude/longitude pair as final doubles; without an equals override, two points with
 * the same coordinates compare by identity.
 */
package com.fentetix.bolt.domain.model.ride;

import java.io.Serializable;

public final class GeoPoint implements Serializable {

    private final double latitude;
    private final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

}
