/*
 * Dagger members injector for DevicesFragment. injectMembers takes one ZoneUpdateListener from its
 * provider and writes it directly into the fragment's public parkingZonesDelegate field.
 */
package com.fentetix.cytalio.presentation.devices;

import cytalio.callback.ZoneUpdateListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesFragmentMembersInjector
implements MembersInjector<DevicesFragment> {
    private final Provider<ZoneUpdateListener> parkingZonesDelegateProvider;

    public DevicesFragmentMembersInjector(Provider<ZoneUpdateListener> parkingZonesDelegateProvider) {
        this.parkingZonesDelegateProvider = parkingZonesDelegateProvider;
    }

    @Override
    public void injectMembers(DevicesFragment instance) {
        // get is called on every injection, so each fragment receives whatever instance the
        // provider yields at that moment.
        injectParkingZonesDelegate(instance, this.parkingZonesDelegateProvider.get());
    }

    public static void injectParkingZonesDelegate(DevicesFragment devicesFragment, ZoneUpdateListener zoneUpdateListener) {
        devicesFragment.parkingZonesDelegate = zoneUpdateListener;
    }
}
