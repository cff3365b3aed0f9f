/*
 * Minimal device reference holding an id and a vehicle type string that must be non-null, with
 * equality and hashing based on both.
 */
package com.fentetix.bolt.domain.model.device;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceShortInfo {

    private final long id;

    private final String vehicleType;

    public DeviceShortInfo(long id, String vehicleType) {
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        this.id = id;
        this.vehicleType = vehicleType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    public boolean equals(Object o) {
        if (this != o) {
            return (o instanceof DeviceShortInfo) && this.id == ((DeviceShortInfo) o).id && Intrinsics.areEqual(this.vehicleType, ((DeviceShortInfo) o).vehicleType);
        }
        return true;
    }

    public int hashCode() {
        long id = this.id;
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves, the same way as
        // Long.hashCode; for example, id 5 gives 5, then 5 * 31 = 155 before the type's hash is
        // added.
        int hash = ((int) (id ^ (id >>> 32))) * 31;
        String vehicleType = this.vehicleType;
        return hash + (vehicleType != null ? vehicleType.hashCode() : 0);
    }

    public String toString() {
        return "DeviceShortInfo(id=" + this.id + ", vehicleType=" + this.vehicleType + ")";
    }
}
