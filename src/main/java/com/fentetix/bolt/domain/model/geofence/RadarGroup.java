/*
 * Immutable serializable name-and-count pair used as an element of the CityStats group list,
 * compared and hashed on both fields.
 */
package com.fentetix.bolt.domain.model.geofence;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Named group of a city's stats.
 *
 * @property name name of the group.
 * @property count count of the group.
 */
public final class RadarGroup implements Serializable {

    private final String name;

    private final int count;

    public RadarGroup(String name, int count) {
        // A null name throws before any field is set; count accepts any int, including negative
        // values.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RadarGroup) {
                RadarGroup other = (RadarGroup) o;
                // Both name and count must match for equality, which CityStats relies on when it
                // compares its group lists.
                if (Intrinsics.areEqual(this.name, other.name) && this.count == other.count) {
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
        String value = this.name;
        int nameHash = 0;
        if (value != null) {
            nameHash = value.hashCode();
        }

        // Example: the name "b" hashes to 98, so a count of 3 gives 98 * 31 + 3 = 3041.
        return nameHash * 31 + this.count;
    }

    @Override
    public String toString() {
        return "RadarGroupDto(name=" + this.name + ", count=" + this.count + ")";
    }
}
