/*
 * Value object built from three int ids and three strings (QR code, masked QR code and per-minute
 * price), plus one mutable selection flag. The six constructor values drive equality, hashing, the
 * text form and copying, while the selection flag takes part in none of them. copy builds a fresh
 * device from six explicit values, and copyDefault first picks each argument from an existing
 * device or from its own parameters by bit mask, then delegates to copy.
 */
package cytalio.model;

import kotlin.jvm.internal.Intrinsics;

public final class CytaLioDevice {

    private final int deviceIconId;
    private final int batteryIconId;
    private final int vehicleNameId;

    private final String qrCode;
    private final String maskedQrCode;
    private final String minutePrice;

    /**
     * Not set by the constructor, so it starts false; because equals, hashCode, toString and copy
     * ignore it, two devices that differ only here are equal, and any copy starts unselected.
     */
    private boolean selected;

    public CytaLioDevice(
            int deviceIconId,
            int batteryIconId,
            int vehicleNameId,
            String qrCode,
            String maskedQrCode,
            String minutePrice
    ) {
        // All three strings must be non-null, so a null is rejected by throwing before any field
        // is assigned; the int ids are not range-checked.
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(maskedQrCode, "maskedQrCode");
        Intrinsics.checkNotNullParameter(minutePrice, "minutePrice");
        this.deviceIconId = deviceIconId;
        this.batteryIconId = batteryIconId;
        this.vehicleNameId = vehicleNameId;
        this.qrCode = qrCode;
        this.maskedQrCode = maskedQrCode;
        this.minutePrice = minutePrice;
    }

    public final int getBatteryIconId() {
        return this.batteryIconId;
    }

    public final int getDeviceIconId() {
        return this.deviceIconId;
    }

    public final String getMaskedQrCode() {
        return this.maskedQrCode;
    }

    public final String getMinutePrice() {
        return this.minutePrice;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final boolean getSelected() {
        return this.selected;
    }

    public final int getVehicleNameId() {
        return this.vehicleNameId;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    // Each set bit in the mask keeps the device's current value for that argument.
    public static CytaLioDevice copyDefault(CytaLioDevice device, int deviceIconId, int batteryIconId, int vehicleNameId, String qrCode, String maskedQrCode, String minutePrice, int mask, Object marker) {
        // Bit values 1, 2, 4, 8, 16 and 32 map to the six arguments in order; for example mask 6
        // (2 + 4) keeps the device's batteryIconId and vehicleNameId and takes the other four from
        // the arguments, and mask 0 uses every argument as given.
        return device.copy((mask & 1) != 0 ? device.deviceIconId : deviceIconId, (mask & 2) != 0 ? device.batteryIconId : batteryIconId, (mask & 4) != 0 ? device.vehicleNameId : vehicleNameId, (mask & 8) != 0 ? device.qrCode : qrCode, (mask & 16) != 0 ? device.maskedQrCode : maskedQrCode, (mask & 32) != 0 ? device.minutePrice : minutePrice);
    }

    public final CytaLioDevice copy(int deviceIconId, int batteryIconId, int vehicleNameId, String qrCode, String maskedQrCode, String minutePrice) {
        // copy repeats the constructor's null checks, so a null string fails here before the new
        // device is built.
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(maskedQrCode, "maskedQrCode");
        Intrinsics.checkNotNullParameter(minutePrice, "minutePrice");
        return new CytaLioDevice(deviceIconId, batteryIconId, vehicleNameId, qrCode, maskedQrCode, minutePrice);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CytaLioDevice) {
                CytaLioDevice other = (CytaLioDevice) obj;
                // Compares the six constructor values (ints by value, strings through
                // Intrinsics.areEqual) and leaves out selected, which keeps equals consistent with
                // hashCode below.
                if (this.deviceIconId == other.deviceIconId && this.batteryIconId == other.batteryIconId && this.vehicleNameId == other.vehicleNameId && Intrinsics.areEqual(this.qrCode, other.qrCode) && Intrinsics.areEqual(this.maskedQrCode, other.maskedQrCode) && Intrinsics.areEqual(this.minutePrice, other.minutePrice)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three ints with the usual 31 multiplier, and each string is then added and
        // multiplied in the same way; a null string would count as 0, though the constructor never
        // lets one in.
        int result = ((((this.deviceIconId * 31) + this.batteryIconId) * 31) + this.vehicleNameId) * 31;
        String qr = this.qrCode;
        int withQrCode = (result + (qr != null ? qr.hashCode() : 0)) * 31;
        String masked = this.maskedQrCode;
        int withMaskedQrCode = (withQrCode + (masked != null ? masked.hashCode() : 0)) * 31;
        String price = this.minutePrice;
        return withMaskedQrCode + (price != null ? price.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The text form also leaves out selected, so it cannot show whether a device is selected.
        return "CytaLioDevice(deviceIconId=" + this.deviceIconId + ", batteryIconId=" + this.batteryIconId + ", vehicleNameId=" + this.vehicleNameId + ", qrCode=" + this.qrCode + ", maskedQrCode=" + this.maskedQrCode + ", minutePrice=" + this.minutePrice + ")";
    }
}
