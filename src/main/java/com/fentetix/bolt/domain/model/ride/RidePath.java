/*
 * Links a RideDto to a list of GeoPoint coordinates for its path, and both must be non-null. The
 * list is stored as the caller's reference without copying, so later changes to that list show
 * through getPathCoordinates.
 */
package com.fentetix.bolt.domain.model.ride;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class RidePath implements Serializable {

    private final RideDto ride;
    private final List<GeoPoint> pathCoordinates;

    public RidePath(RideDto ride, List<GeoPoint> pathCoordinates) {
        Intrinsics.checkNotNullParameter(ride, "ride");
        Intrinsics.checkNotNullParameter(pathCoordinates, "pathCoordinates");
        this.ride = ride;
        this.pathCoordinates = pathCoordinates;
    }

    public final List<GeoPoint> getPathCoordinates() {
        return this.pathCoordinates;
    }

    public final RideDto getRide() {
        return this.ride;
    }

}
