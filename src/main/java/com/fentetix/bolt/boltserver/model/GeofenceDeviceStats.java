/*
 * Holds a per-area list and a total exactly as sent. Nothing here checks that total equals the sum
 * of the item counts.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Vehicle counts per area, answer of GET stats/devices.
 */
public class GeofenceDeviceStats {
    @SerializedName("items")
    private List<GeofenceDeviceStatsItem> items = null;
    @SerializedName("total")
    private Integer total = null;

    public List<GeofenceDeviceStatsItem> getItems() {
        return items;
    }

    public Integer getTotal() {
        return total;
    }
}
