/*
 * Immutable pair of the display text for a zone's operating hours and a flag saying whether it
 * covers more than one vehicle type. ZoneDialog shows nothing when the text is null, and the flag
 * picks the hours layout orientation and whether the compact text style is applied.
 */
package cytalio.model;

import kotlin.jvm.internal.Intrinsics;

public final class ZoneOperatingHoursInfo {

    /**
     * May be null, because nothing here checks it; a null text makes ZoneDialog leave every hours
     * view untouched.
     */
    private final CharSequence text;
    private final boolean multipleVehicleTypes;

    public ZoneOperatingHoursInfo(CharSequence text, boolean multipleVehicleTypes) {
        this.text = text;
        this.multipleVehicleTypes = multipleVehicleTypes;
    }

    public final boolean getMultipleVehicleTypes() {
        return this.multipleVehicleTypes;
    }

    public final CharSequence getText() {
        return this.text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ZoneOperatingHoursInfo) {
                ZoneOperatingHoursInfo other = (ZoneOperatingHoursInfo) obj;
                // The text is compared with CharSequence equals through Intrinsics.areEqual, so
                // two different CharSequence types holding the same characters may not be equal.
                if (Intrinsics.areEqual(this.text, other.text) && this.multipleVehicleTypes == other.multipleVehicleTypes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        CharSequence value = this.text;
        int result = (value != null ? value.hashCode() : 0) * 31;
        int multiple = this.multipleVehicleTypes ? 1 : 0;
        // Turns the flag into 1 for true and 0 for false; for example, text hash 7 with the flag
        // set gives 7 * 31 + 1 = 218.
        return result + (multiple != 0 ? 1 : multiple);
    }

    @Override
    public String toString() {
        return "ZoneOperatingHoursInfo(text=" + this.text + ", multipleVehicleTypes=" + this.multipleVehicleTypes + ")";
    }
}
