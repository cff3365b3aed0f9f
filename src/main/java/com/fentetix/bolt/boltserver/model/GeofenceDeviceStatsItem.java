/*
 * Links an area to its count by name rather than by numeric id, so matching against Geofence
 * objects goes through Geofence.getName. count is null when absent.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The vehicle count of one area in GeofenceDeviceStats.
 */
public class GeofenceDeviceStatsItem {
    @SerializedName("geofenceName")
    private String geofenceName = null;
    @SerializedName("count")
    private Integer count = null;

    public String getGeofenceName() {
        return geofenceName;
    }

    public Integer getCount() {
        return count;
    }
}
