/*
 * Lookup tables that turn a MarkerVersion ordinal into a fixed case number for ScooterMarker's
 * switches: the first serves createIcon and the second createStatusIcon. Versions that are not
 * listed keep the array default of 0, which falls to the default case.
 */
package app.map.marker;

import map.marker.MarkerVersion;

public final class WhenMappings {
    public static final int[] $EnumSwitchMapping$0 = new int[MarkerVersion.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        $EnumSwitchMapping$0[MarkerVersion.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$0[MarkerVersion.OFFLINE.ordinal()] = 2;
        $EnumSwitchMapping$0[MarkerVersion.SLEEPY.ordinal()] = 3;
        $EnumSwitchMapping$0[MarkerVersion.BATTERY.ordinal()] = 4;
        $EnumSwitchMapping$1 = new int[MarkerVersion.values().length];
        $EnumSwitchMapping$1[MarkerVersion.NORMAL.ordinal()] = 1;
        $EnumSwitchMapping$1[MarkerVersion.OFFLINE.ordinal()] = 2;
        $EnumSwitchMapping$1[MarkerVersion.BATTERY.ordinal()] = 3;
    }
}
