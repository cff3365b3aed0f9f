/*
 * Holds the fixed list of vehicle types treated as supported, built once when the class loads and
 * returned by the getter.
 */
package app.util2;

import com.fentetix.bolt.domain.enums.DomainVehicleType;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class VehicleTypes {
    public static final VehicleTypes instance = new VehicleTypes();
    /**
     * listOf over an array gives a fixed-size list backed by that array, so add or remove through
     * the getter throws UnsupportedOperationException; the order matches this declaration.
     */
    private static final List<DomainVehicleType> supportedTypes = CollectionsKt.listOf(new DomainVehicleType[]{
            DomainVehicleType.ORIGINAL,
            DomainVehicleType.ONE,
            DomainVehicleType.CHARIOT,
            DomainVehicleType.BOLT_BIKE,
            DomainVehicleType.BOLT2,
            DomainVehicleType.EBIKE,
            DomainVehicleType.GOTCHA_CLASSIC,
            DomainVehicleType.GOTCHA_SCOOTER,
            DomainVehicleType.GOTCHA_CRUISER
    });

    private VehicleTypes() {
    }

    public final List<DomainVehicleType> getSupportedTypes() {
        // Each call returns the same shared list instance, not a copy.
        return supportedTypes;
    }
}
