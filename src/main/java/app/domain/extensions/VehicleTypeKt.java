/*
 * Maps a Device to a DomainVehicleType by passing its vehicleType attribute to
 * DomainVehicleType.Companion.byName.
 */
package app.domain.extensions;

import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.model.device.Device;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleTypeKt {
    public static final DomainVehicleType getVehicleType(Device device) {
        Intrinsics.checkNotNullParameter(device, "<this>");
        Map<String, String> attributes = device.getAttributes();
        // A device with no attribute map passes null to byName, the same as a missing key.
        return DomainVehicleType.Companion.byName(attributes != null ? (String) attributes.get("vehicleType") : null);
    }

    // The name the callers use for getVehicleType.
    public static final DomainVehicleType toVehicleType(Device device) {
        return getVehicleType(device);
    }
}
