/*
 * Holds the parking zones fragment and activity layout ids; the values are whatever R assigns at
 * build time, not fixed numbers.
 */
package app.mobility.cytalio;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class ParkingZonesLayoutIds {
    public static final int parkingZonesFragmentLayout = R.layout.parking_zones_fragment_layout;
    public static final int parkingZonesActivityLayout = R.layout.parking_zones_activity_layout;
}
