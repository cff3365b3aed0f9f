/*
 * Holds five nullable values: a renting start and end Date, a second start/end pair with the
 * ZephyrCycle suffix, and an optional Float fine. Unlike the other data classes in its package, it
 * does not implement Serializable. The constructor accepts null for every field. The Dates are
 * stored and returned as given, and java.util.Date is mutable, so changing one of them also
 * changes this object's equals and hashCode results.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ZoneInfoDto {
    private final Float fine;
    private final Date rentingEndTime;
    private final Date rentingEndTimeZephyrCycle;
    private final Date rentingStartTime;
    private final Date rentingStartTimeZephyrCycle;

    public ZoneInfoDto(Date rentingStartTime, Date rentingEndTime, Date rentingStartTimeZephyrCycle, Date rentingEndTimeZephyrCycle, Float fine) {
        this.rentingStartTime = rentingStartTime;
        this.rentingEndTime = rentingEndTime;
        this.rentingStartTimeZephyrCycle = rentingStartTimeZephyrCycle;
        this.rentingEndTimeZephyrCycle = rentingEndTimeZephyrCycle;
        this.fine = fine;
    }

    public final Float getFine() {
        return this.fine;
    }

    public final Date getRentingEndTime() {
        return this.rentingEndTime;
    }

    public final Date getRentingEndTimeZephyrCycle() {
        return this.rentingEndTimeZephyrCycle;
    }

    public final Date getRentingStartTime() {
        return this.rentingStartTime;
    }

    public final Date getRentingStartTimeZephyrCycle() {
        return this.rentingStartTimeZephyrCycle;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoneInfoDto) {
                ZoneInfoDto other = (ZoneInfoDto) obj;
                // Date.equals compares millisecond instants, so two distinct Date objects for the
                // same moment count as equal.
                if (Intrinsics.areEqual(this.rentingStartTime, other.rentingStartTime) && Intrinsics.areEqual(this.rentingEndTime, other.rentingEndTime) && Intrinsics.areEqual(this.rentingStartTimeZephyrCycle, other.rentingStartTimeZephyrCycle) && Intrinsics.areEqual(this.rentingEndTimeZephyrCycle, other.rentingEndTimeZephyrCycle) && Intrinsics.areEqual(this.fine, other.fine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Date.hashCode is derived from getTime(), which keeps it consistent with equals above; each
     * null field contributes 0.
     */
    public int hashCode() {
        Date startTime = this.rentingStartTime;
        int i = 0;
        int hashCode = (startTime != null ? startTime.hashCode() : 0) * 31;
        Date endTime = this.rentingEndTime;
        int hashCode2 = (hashCode + (endTime != null ? endTime.hashCode() : 0)) * 31;
        Date cycleStartTime = this.rentingStartTimeZephyrCycle;
        int hashCode3 = (hashCode2 + (cycleStartTime != null ? cycleStartTime.hashCode() : 0)) * 31;
        Date cycleEndTime = this.rentingEndTimeZephyrCycle;
        int hashCode4 = (hashCode3 + (cycleEndTime != null ? cycleEndTime.hashCode() : 0)) * 31;
        Float fine = this.fine;
        if (fine != null) {
            i = fine.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "ZoneInfoDto(rentingStartTime=" + this.rentingStartTime + ", rentingEndTime=" + this.rentingEndTime + ", rentingStartTimeZephyrCycle=" + this.rentingStartTimeZephyrCycle + ", rentingEndTimeZephyrCycle=" + this.rentingEndTimeZephyrCycle + ", fine=" + this.fine + ")";
    }
}
