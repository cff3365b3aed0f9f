package com.fentetix.cytalio.presentation.zones;

import cytalio.callback.ZoneUpdateListener;

import dagger.MembersInjector;

/**
 * Writes the public delegate field directly, which is why that field cannot be private.
 */
public final class ParkingZonesFragmentMembersInjector implements MembersInjector<ParkingZonesFragment> {
    public static void injectParkingZonesDelegate(ParkingZonesFragment fragment, ZoneUpdateListener delegate) {
        fragment.parkingZonesDelegate = delegate;
    }
}
