/*
 * Dagger members injector that sets the fragment's public parkingZonesDelegate field. Each
 * injectMembers call asks the provider for a value, so whether fragments share one listener
 * depends on how the provider is bound.
 */
package com.fentetix.cytalio.presentation.zones;

import cytalio.callback.ZoneUpdateListener;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingZonesFragmentMembersInjector implements MembersInjector<ParkingZonesFragment> {
    private final Provider<ZoneUpdateListener> parkingZonesDelegateProvider;

    public ParkingZonesFragmentMembersInjector(Provider<ZoneUpdateListener> parkingZonesDelegateProvider) {
        this.parkingZonesDelegateProvider = parkingZonesDelegateProvider;
    }

    @Override
    public void injectMembers(ParkingZonesFragment instance) {
        injectParkingZonesDelegate(instance, this.parkingZonesDelegateProvider.get());
    }

    /**
     * Plain field write that the fragment's injection step relies on.
     */
    public static void injectParkingZonesDelegate(ParkingZonesFragment fragment, ZoneUpdateListener delegate) {
        fragment.parkingZonesDelegate = delegate;
    }
}
