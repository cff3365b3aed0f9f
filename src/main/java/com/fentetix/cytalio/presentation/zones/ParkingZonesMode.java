/*
 * Modes for the zones screen; a missing mode argument is treated as DEFAULT.
 */
package com.fentetix.cytalio.presentation.zones;

public enum ParkingZonesMode {
    DEFAULT,
    ACKNOWLEDGE,
}
