/*
 * Serializable pairing of a Device with its DeviceLocation, both required to be non-null at
 * construction. component1 and component2 return the two parts in order for destructuring, and
 * getDeviceAlias returns the same device as component1.
 */
package com.fentetix.bolt.domain.model.device;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DevicePosition implements Serializable {
    private final Device device;

    private final DeviceLocation position;

    public DevicePosition(Device device, DeviceLocation position) {
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(position, "position");
        this.device = device;
        this.position = position;
    }

    public final Device component1() {
        return this.device;
    }

    public final DeviceLocation component2() {
        return this.position;
    }

    public final Device getDeviceAlias() {
        return this.device;
    }

    public final DeviceLocation getPosition() {
        return this.position;
    }

    public boolean equals(Object o) {
        if (this != o) {
            // Neither Device nor DeviceLocation overrides equals, so two pairs match only when
            // they hold the very same device and location objects.
            return (o instanceof DevicePosition) && Intrinsics.areEqual(this.device, ((DevicePosition) o).device) && Intrinsics.areEqual(this.position, ((DevicePosition) o).position);
        }
        return true;
    }

    public int hashCode() {
        Device device = this.device;
        // The device hash and then the position hash are folded with the 31 multiplier, and both
        // are identity hashes because neither class overrides hashCode.
        int hash = (device != null ? device.hashCode() : 0) * 31;
        DeviceLocation deviceLocation = this.position;
        return hash + (deviceLocation != null ? deviceLocation.hashCode() : 0);
    }

    public String toString() {
        return "DevicePositionDto(device=" + this.device + ", position=" + this.position + ")";
    }
}
