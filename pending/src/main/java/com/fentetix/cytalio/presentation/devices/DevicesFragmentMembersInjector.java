package com.fentetix.cytalio.presentation.devices;

import cytalio.callback.ZoneUpdateListener;

import dagger.MembersInjector;

public final class DevicesFragmentMembersInjector
implements MembersInjector<DevicesFragment> {
    public static void injectParkingZonesDelegate(DevicesFragment devicesFragment, ZoneUpdateListener zoneUpdateListener) {
        devicesFragment.parkingZonesDelegate = zoneUpdateListener;
    }
}
