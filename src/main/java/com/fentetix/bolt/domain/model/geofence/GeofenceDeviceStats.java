/*
 * Pairs a list of per-geofence device counts with an overall total, as an immutable serializable
 * value whose equality and hash cover both fields.
 */
package com.fentetix.bolt.domain.model.geofence;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Device counts per geofence with their total.
 */
public final class GeofenceDeviceStats implements Serializable {

    private final List<com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem> items;

    /**
     * total is taken as given; the constructor neither computes it from the items nor checks that
     * the two agree.
     */
    private final int total;

    public GeofenceDeviceStats(List<com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem> items, int total) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.total = total;
    }

    public final List<com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem> getItems() {
        return this.items;
    }

    public final int getTotal() {
        return this.total;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GeofenceDeviceStats) {
                GeofenceDeviceStats other = (GeofenceDeviceStats) o;
                // Items compare in order, so the same counts listed in a different order make two
                // stats unequal.
                if (Intrinsics.areEqual(this.items, other.items) && this.total == other.total) {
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
        List<com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStatsItem> itemList = this.items;
        int itemsHash = 0;
        if (itemList != null) {
            itemsHash = itemList.hashCode();
        }

        // Example: under the List contract an empty items list hashes to 1, so with total 5 the
        // result is 1 * 31 + 5 = 36.
        return itemsHash * 31 + this.total;
    }

    @Override
    public String toString() {
        return "GeofenceDeviceStatsDto(items=" + this.items + ", total=" + this.total + ")";
    }
}
