/*
 * Holds an immutable snapshot of a city's deployment figures: the city, three last-update strings,
 * a deployed total and a list of named RadarGroup counts. The constructor rejects null for every
 * reference argument and the getters return the stored values. Equality, hashing and the text form
 * cover all six fields, so instances behave as values when compared or used as keys.
 */
package com.fentetix.bolt.domain.model.geofence;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Deployment statistics for a city.
 */
public final class CityStats implements Serializable {

    private final String city;

    private final String lastUpdated;

    private final String lastUpdatedDateTime;

    private final String lastUpdatedTimezone;

    /**
     * totalDeployed is stored as given; nothing here checks that it equals the sum of the group
     * counts or that it is non-negative.
     */
    private final int totalDeployed;

    /**
     * The list reference is kept as passed, so later changes the caller makes to it are visible
     * here and alter equals and hashCode results.
     */
    private final List<com.fentetix.bolt.domain.model.geofence.RadarGroup> groups;

    public CityStats(String city, String lastUpdated, String lastUpdatedDateTime, String lastUpdatedTimezone, int totalDeployed, List<com.fentetix.bolt.domain.model.geofence.RadarGroup> groups) {
        // Each check throws as soon as it meets a null reference argument, before any field is
        // assigned, so no instance is returned with a missing value.
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(lastUpdated, "lastUpdated");
        Intrinsics.checkNotNullParameter(lastUpdatedDateTime, "lastUpdatedDateTime");
        Intrinsics.checkNotNullParameter(lastUpdatedTimezone, "lastUpdatedTimezone");
        Intrinsics.checkNotNullParameter(groups, "groups");
        this.city = city;
        this.lastUpdated = lastUpdated;
        this.lastUpdatedDateTime = lastUpdatedDateTime;
        this.lastUpdatedTimezone = lastUpdatedTimezone;
        this.totalDeployed = totalDeployed;
        this.groups = groups;
    }

    public final String getCity() {
        return this.city;
    }

    public final List<com.fentetix.bolt.domain.model.geofence.RadarGroup> getGroups() {
        return this.groups;
    }

    public final String getLastUpdated() {
        return this.lastUpdated;
    }

    public final String getLastUpdatedDateTime() {
        return this.lastUpdatedDateTime;
    }

    public final String getLastUpdatedTimezone() {
        return this.lastUpdatedTimezone;
    }

    public final int getTotalDeployed() {
        return this.totalDeployed;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CityStats) {
                CityStats other = (CityStats) o;
                // Compares fields in declaration order and stops at the first mismatch; groups are
                // equal only when both lists hold equal RadarGroup items in the same order.
                if (Intrinsics.areEqual(this.city, other.city) && Intrinsics.areEqual(this.lastUpdated, other.lastUpdated) && Intrinsics.areEqual(this.lastUpdatedDateTime, other.lastUpdatedDateTime) && Intrinsics.areEqual(this.lastUpdatedTimezone, other.lastUpdatedTimezone) && this.totalDeployed == other.totalDeployed && Intrinsics.areEqual(this.groups, other.groups)) {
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
        String value = this.city;
        int groupsHash = 0;
        // Mixes the fields with the multiply-by-31 scheme in the same order that equals compares
        // them, so equal objects hash alike; any field added to equals must be added here too.
        int result = value != null ? value.hashCode() : 0;
        value = this.lastUpdated;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastUpdatedDateTime;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.lastUpdatedTimezone;
        result = ((result + (value != null ? value.hashCode() : 0)) * 31 + this.totalDeployed) * 31;
        List<com.fentetix.bolt.domain.model.geofence.RadarGroup> groupList = this.groups;
        if (groupList != null) {
            groupsHash = groupList.hashCode();
        }

        return result + groupsHash;
    }

    @Override
    public String toString() {
        return "CityStatsDto(city=" + this.city + ", lastUpdated=" + this.lastUpdated + ", lastUpdatedDateTime=" + this.lastUpdatedDateTime + ", lastUpdatedTimezone=" + this.lastUpdatedTimezone + ", totalDeployed=" + this.totalDeployed + ", groups=" + this.groups + ")";
    }
}
