/*
 * Immutable pair of a zone's operating-hours info and an optional fine, with value equality over
 * both fields. ZoneViewModel builds it from each loaded ZoneInfoDto, and ZoneDialog reads it to
 * fill its hours and fine views.
 */
package cytalio.model;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneInfoModel {

    private final ZoneOperatingHoursInfo operatingHours;
    /**
     * Nullable: the constructor checks only operatingHours, and ZoneDialog shows the fine text
     * only when this is non-null.
     */
    private final Float fine;

    public ZoneInfoModel(ZoneOperatingHoursInfo operatingHours, Float fine) {
        Intrinsics.checkNotNullParameter(operatingHours, "operatingHours");
        this.operatingHours = operatingHours;
        this.fine = fine;
    }

    public final Float getFine() {
        return this.fine;
    }

    public final ZoneOperatingHoursInfo getOperatingHours() {
        return this.operatingHours;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoneInfoModel) {
                ZoneInfoModel other = (ZoneInfoModel) obj;
                // Intrinsics.areEqual treats two null fines as equal, so models without a fine
                // still compare by their hours alone.
                if (Intrinsics.areEqual(this.operatingHours, other.operatingHours) && Intrinsics.areEqual(this.fine, other.fine)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        ZoneOperatingHoursInfo hours = this.operatingHours;
        // Standard two-field hash: hours hash times 31 plus the fine's hash, with a null fine
        // counting as 0.
        int result = (hours != null ? hours.hashCode() : 0) * 31;
        Float fineValue = this.fine;
        return result + (fineValue != null ? fineValue.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ZoneInfoModel(operatingHours=" + this.operatingHours + ", fine=" + this.fine + ")";
    }
}
