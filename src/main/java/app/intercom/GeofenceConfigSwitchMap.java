/*
 * Fills a lookup table once, when the class is first loaded, mapping each listed vehicle type's
 * ordinal to a branch number from 1 to 10; for example, CHARIOT maps to 2. Types not listed keep
 * the int array's default of 0. The second field is the same array object, not a copy, so both
 * names always read the same values.
 */
package app.intercom;

import com.fentetix.bolt.domain.enums.DomainVehicleType;

final class GeofenceConfigSwitchMap {
    /**
     * Indexed by DomainVehicleType ordinal, for the per-vehicle switches of GeofenceConfig (initial
     * amount and minute rate use the same slots). ORIGINAL stays 0, the default branch.
     */
    static final int[] $SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType = new int[DomainVehicleType.values().length];
    static final int[] $SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType$ = $SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType;

    static {
        int[] map = $SwitchMap$com$fentetix$bolt$domain$enums$DomainVehicleType;
        map[DomainVehicleType.ONE.ordinal()] = 1;
        map[DomainVehicleType.CHARIOT.ordinal()] = 2;
        map[DomainVehicleType.BOLT_BIKE.ordinal()] = 3;
        map[DomainVehicleType.BOLT2.ordinal()] = 4;
        map[DomainVehicleType.BOLT_CRUISER.ordinal()] = 5;
        map[DomainVehicleType.EBIKE.ordinal()] = 6;
        map[DomainVehicleType.GOTCHA_SCOOTER.ordinal()] = 7;
        map[DomainVehicleType.GOTCHA_CRUISER.ordinal()] = 8;
        map[DomainVehicleType.GOTCHA_BIKE.ordinal()] = 9;
        map[DomainVehicleType.GOTCHA_CLASSIC.ordinal()] = 10;
    }
}
