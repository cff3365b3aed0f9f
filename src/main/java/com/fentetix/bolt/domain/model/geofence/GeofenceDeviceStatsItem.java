/*
 * Immutable serializable pair of a geofence name and its device count, compared and hashed on both
 * fields.
 */
package com.fentetix.bolt.domain.model.geofence;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Device count for a single geofence.
 *
 * @property geofenceName name of the geofence.
 * @property count number of devices in the geofence.
 */
public final class GeofenceDeviceStatsItem implements Serializable {

    private final String geofenceName;

    /**
     * No range check is applied, so a zero or negative count is stored as given.
     */
    private final int count;

    public GeofenceDeviceStatsItem(String geofenceName, int count) {
        // A null name throws here, so every instance built through this constructor has a non-null
        // name.
        Intrinsics.checkNotNullParameter(geofenceName, "geofenceName");
        this.geofenceName = geofenceName;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getGeofenceName() {
        return this.geofenceName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GeofenceDeviceStatsItem) {
                GeofenceDeviceStatsItem other = (GeofenceDeviceStatsItem) o;
                // Two items are equal only when both name and count match; the name comparison is
                // case-sensitive String equality.
                if (Intrinsics.areEqual(this.geofenceName, other.geofenceName) && this.count == other.count) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.geofenceName;
        int nameHash = 0;
        if (name != null) {
            nameHash = name.hashCode();
        }

        // Example: the name "a" hashes to 97, so a count of 2 gives 97 * 31 + 2 = 3009; name and
        // count both affect the result.
        return nameHash * 31 + this.count;
    }

    @Override
    public String toString() {
        return "GeofenceDeviceStatsItemDto(geofenceName=" + this.geofenceName + ", count=" + this.count + ")";
    }
}
