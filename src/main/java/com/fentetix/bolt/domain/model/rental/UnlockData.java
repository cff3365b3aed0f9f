/*
 * Immutable, serializable record of what an unlock needs: the device, its position, the scanned QR
 * code, an optional extra rider and a free-ride flag. Device and QR code are required, while
 * position and additional rider may be null. New instances come from copy, and copy$default uses a
 * bit mask to take selected values from an existing instance before delegating to copy; the mask
 * constructor does the same for freeRide alone.
 */
package com.fentetix.bolt.domain.model.rental;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UnlockData implements Serializable {
    private final ContactInfo additionalRider;

    private final Device device;

    private final boolean freeRide;

    private final DeviceLocation position;

    private final String qrCode;

    public final DeviceLocation getPosition() {
        return this.position;
    }

    // Each set bit in mask keeps the current value of the matching field.
    public static UnlockData copy$default(UnlockData unlockDataDto, DeviceLocation deviceLocation, Device device, String qrCode, ContactInfo contactInfo, boolean freeRide, int mask, Object obj) {
        // Bit 1 is position, 2 device, 4 qrCode, 8 additionalRider and 16 freeRide; for example,
        // mask 5 keeps the current position and QR code and takes the device, rider and flag from
        // the arguments.
        if ((mask & 1) != 0) {
            deviceLocation = unlockDataDto.position;
        }
        if ((mask & 2) != 0) {
            device = unlockDataDto.device;
        }
        if ((mask & 4) != 0) {
            qrCode = unlockDataDto.qrCode;
        }
        if ((mask & 8) != 0) {
            contactInfo = unlockDataDto.additionalRider;
        }
        if ((mask & 16) != 0) {
            freeRide = unlockDataDto.freeRide;
        }
        // This goes through copy, so a null device or QR code passed with its bit clear still
        // throws.
        return unlockDataDto.copy(deviceLocation, device, qrCode, contactInfo, freeRide);
    }

    /**
     * Position and additionalRider are stored without a null check, so their getters may return
     * null.
     */
    public UnlockData(DeviceLocation deviceLocation, Device device, String qrCode, ContactInfo contactInfo, boolean freeRide) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        this.position = deviceLocation;
        this.device = device;
        this.qrCode = qrCode;
        this.additionalRider = contactInfo;
        this.freeRide = freeRide;
    }

    // freeRide falls back to false when bit 0x10 of mask is set.
    public UnlockData(DeviceLocation deviceLocation, Device device, String qrCode, ContactInfo contactInfo, boolean freeRide, int mask, DefaultConstructorMarker marker) {
        // Only bit 0x10 is read, so a mask of 0x10 yields false whatever freeRide holds, while a
        // mask of 0 keeps the argument.
        this(deviceLocation, device, qrCode, contactInfo, (mask & 0x10) != 0 ? false : freeRide);
    }

    public final ContactInfo getAdditionalRider() {
        return this.additionalRider;
    }

    public final Device getDevice() {
        return this.device;
    }

    public final boolean isFreeRide() {
        return this.freeRide;
    }
    public final String getQrCode() {
        return this.qrCode;
    }

    /**
     * Builds a new instance instead of changing this one; the checks repeat the constructor's, so
     * a null fails with the same parameter names.
     */
    public final UnlockData copy(DeviceLocation position, Device device, String qrCode, ContactInfo contactInfo, boolean freeRide) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        return new UnlockData(position, device, qrCode, contactInfo, freeRide);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnlockData) {
                UnlockData unlockDataDto = (UnlockData) obj;
                return Intrinsics.areEqual(this.position, unlockDataDto.position) && Intrinsics.areEqual(this.device, unlockDataDto.device) && Intrinsics.areEqual(this.qrCode, unlockDataDto.qrCode) && Intrinsics.areEqual(this.additionalRider, unlockDataDto.additionalRider) && this.freeRide == unlockDataDto.freeRide;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        DeviceLocation deviceLocation = this.position;
        int additionalRiderHash = 0;
        // Hash chain in field order position, device, qrCode, additionalRider, freeRide, with null
        // objects adding 0 and the flag adding 1 when true.
        int hashCode = (deviceLocation != null ? deviceLocation.hashCode() : 0) * 31;
        Device device = this.device;
        int hashCode2 = (hashCode + (device != null ? device.hashCode() : 0)) * 31;
        String qrCode = this.qrCode;
        int hashCode3 = (hashCode2 + (qrCode != null ? qrCode.hashCode() : 0)) * 31;
        ContactInfo contactInfo = this.additionalRider;
        if (contactInfo != null) {
            additionalRiderHash = contactInfo.hashCode();
        }
        int hashCode4 = (hashCode3 + additionalRiderHash) * 31;
        boolean freeRide = this.freeRide;
        if (freeRide) {
            freeRide = true;
        }
        return hashCode4 + (freeRide ? 1 : 0);
    }

    @Override
    public String toString() {
        return "UnlockDataDto(position=" + this.position + ", device=" + this.device + ", qrCode=" + this.qrCode + ", additionalRider=" + this.additionalRider + ", freeRide=" + this.freeRide + ")";
    }
}
