/*
 * Bundles one city's radar view: the city name, its CityStats, its GeofenceDeviceStats and three
 * last-update strings. The constructor refuses null for all six arguments, so every field of a
 * constructed instance is set. Equality and hashing descend into the nested CityStats and
 * GeofenceDeviceStats, which compare their own lists element by element. Two Radar values are
 * therefore equal only when the whole tree matches.
 */
package com.fentetix.bolt.domain.model.geofence;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Radar data of a city: city stats and geofence device stats.
 */
public final class Radar implements Serializable {

    /**
     * Nothing ties this name to the city held inside cityStats; the two are stored and compared
     * independently.
     */
    private final String city;

    private final com.fentetix.bolt.domain.model.geofence.CityStats cityStats;

    private final com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats geofenceDevicesStats;

    /**
     * Stored as given without parsing; it takes part in equals, hashCode and toString.
     */
    private final String lastUpdated;

    private final String lastUpdatedDateTime;

    /**
     * The timezone is kept only as text; no conversion of lastUpdatedDateTime is done here.
     */
    private final String lastUpdatedTimezone;

    public Radar(String city, com.fentetix.bolt.domain.model.geofence.CityStats cityStats, com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats geofenceDevicesStats, String lastUpdated, String lastUpdatedDateTime, String lastUpdatedTimezone) {
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(cityStats, "cityStats");
        Intrinsics.checkNotNullParameter(geofenceDevicesStats, "geofenceDevicesStats");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        Intrinsics.checkNotNullParameter(lastUpdatedDateTime, "lastUpdatedDateTime");
        Intrinsics.checkNotNullParameter(lastUpdatedTimezone, "lastUpdatedTimezone");
        this.city = city;
        this.cityStats = cityStats;
        this.geofenceDevicesStats = geofenceDevicesStats;
        this.lastUpdated = lastUpdated;
        this.lastUpdatedDateTime = lastUpdatedDateTime;
        this.lastUpdatedTimezone = lastUpdatedTimezone;
    }

    public final String getCity() {
        return this.city;
    }

    public final com.fentetix.bolt.domain.model.geofence.CityStats getCityStats() {
        return this.cityStats;
    }

    public final com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats getGeofenceDevicesStats() {
        return this.geofenceDevicesStats;
    }

    public final String getLastUpdatedDateTime() {
        return this.lastUpdatedDateTime;
    }

    public final String getLastUpdatedTimezone() {
        return this.lastUpdatedTimezone;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Radar) {
                Radar other = (Radar) o;
                // The nested areEqual calls delegate to CityStats.equals and
                // GeofenceDeviceStats.equals, so the cost grows with the sizes of the group and
                // item lists.
                if (Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.cityStats, other.cityStats) && Intrinsics.areEqual(this.geofenceDevicesStats, other.geofenceDevicesStats) && Intrinsics.areEqual(this.lastUpdated, other.lastUpdated) && Intrinsics.areEqual(this.lastUpdatedDateTime, other.lastUpdatedDateTime) && Intrinsics.areEqual(this.lastUpdatedTimezone, other.lastUpdatedTimezone)) {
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
        // Folds the six field hashes in declaration order, multiplying by 31 before each next
        // field is added; the nested hashCode calls also walk the group and item lists.
        String value = this.city;
        int timezoneHash = 0;
        int result = value != null ? value.hashCode() : 0;
        com.fentetix.bolt.domain.model.geofence.CityStats stats = this.cityStats;
        result = (result * 31 + (stats != null ? stats.hashCode() : 0)) * 31;
        com.fentetix.bolt.domain.model.geofence.GeofenceDeviceStats deviceStats = this.geofenceDevicesStats;
        result = (result + (deviceStats != null ? deviceStats.hashCode() : 0)) * 31;
        value = this.lastUpdated;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastUpdatedDateTime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastUpdatedTimezone;
        if (value != null) {
            timezoneHash = value.hashCode();
        }

        return result + timezoneHash;
    }

    @Override
    public String toString() {
        // The nested objects print through their own toString, so the text includes every group
        // and item and can be long when the lists are large.
        return "RadarDto(city=" + this.city + ", cityStats=" + this.cityStats + ", geofenceDevicesStats=" + this.geofenceDevicesStats + ", lastUpdated=" + this.lastUpdated + ", lastUpdatedDateTime=" + this.lastUpdatedDateTime + ", lastUpdatedTimezone=" + this.lastUpdatedTimezone + ")";
    }
}
