/*
 * Carries one serializable record: an int id, a name, a list of DeviceShortInfo, a LatLngDto
 * position, and an optional title and message. Both the constructor and copy reject a null name,
 * devices list or latLng, so title and message are the only fields that can be null. copy takes
 * every value explicitly and returns a new instance, leaving this one unchanged. equals and
 * hashCode use all six fields in the same order, so records with equal values behave as one key in
 * sets and maps.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.device.DeviceShortInfo;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class CytaLioDto implements Serializable {
    private final List<DeviceShortInfo> devices;
    private final int id;
    private final LatLngDto latLng;
    private final String message;
    private final String name;
    private final String title;

    /**
     * The null checks run before any assignment, so a missing required argument throws without
     * producing an object.
     */
    public CytaLioDto(int id, String name, List<DeviceShortInfo> devices, LatLngDto latLng, String title, String message) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        this.id = id;
        this.name = name;
        this.devices = devices;
        this.latLng = latLng;
        this.title = title;
        this.message = message;
    }

    public final List<DeviceShortInfo> getDevices() {
        return this.devices;
    }

    public final int getId() {
        return this.id;
    }

    public final LatLngDto getLatLng() {
        return this.latLng;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Repeats the constructor's checks, so a null argument throws here before any new instance is
     * built.
     */
    public final CytaLioDto copy(int id, String name, List<DeviceShortInfo> devices, LatLngDto latLng, String title, String message) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        return new CytaLioDto(id, name, devices, latLng, title, message);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CytaLioDto) {
                CytaLioDto other = (CytaLioDto) obj;
                // Compares id as a primitive first, then the remaining fields with areEqual, which
                // treats two nulls as equal.
                if (this.id == other.id && Intrinsics.areEqual((Object) this.name, (Object) other.name) && Intrinsics.areEqual(this.devices, other.devices) && Intrinsics.areEqual((Object) this.latLng, (Object) other.latLng) && Intrinsics.areEqual((Object) this.title, (Object) other.title) && Intrinsics.areEqual((Object) this.message, (Object) other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from id*31 because id is a primitive; each later field adds its hash, with 0 for
        // null, and multiplies by 31. message is added last with no further multiply.
        int i = this.id * 31;
        String name = this.name;
        int messageHash = 0;
        int hashCode = (i + (name != null ? name.hashCode() : 0)) * 31;
        List<DeviceShortInfo> list = this.devices;
        int hashCode2 = (hashCode + (list != null ? list.hashCode() : 0)) * 31;
        LatLngDto latLng = this.latLng;
        int hashCode3 = (hashCode2 + (latLng != null ? latLng.hashCode() : 0)) * 31;
        String title = this.title;
        int hashCode4 = (hashCode3 + (title != null ? title.hashCode() : 0)) * 31;
        String message = this.message;
        if (message != null) {
            messageHash = message.hashCode();
        }
        return hashCode4 + messageHash;
    }

    public String toString() {
        return "CytaLioDto(id=" + this.id + ", name=" + this.name + ", devices=" + this.devices + ", latLng=" + this.latLng + ", title=" + this.title + ", message=" + this.message + ")";
    }
}
