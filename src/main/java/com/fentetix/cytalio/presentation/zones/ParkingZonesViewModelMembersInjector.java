/*
 * Dagger members injector that puts a GeofenceInfoUseCase from its provider into the ViewModel's
 * public zoneInfoUseCase field. The ViewModel reads that field while it is being constructed.
 */
package com.fentetix.cytalio.presentation.zones;

import app.devices.fetch.GeofenceInfoUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingZonesViewModelMembersInjector implements MembersInjector<ParkingZonesViewModel> {
    private final Provider<GeofenceInfoUseCase> zoneInfoUseCaseProvider;

    public ParkingZonesViewModelMembersInjector(Provider<GeofenceInfoUseCase> zoneInfoUseCaseProvider) {
        this.zoneInfoUseCaseProvider = zoneInfoUseCaseProvider;
    }

    @Override
    public void injectMembers(ParkingZonesViewModel instance) {
        injectZoneInfoUseCase(instance, this.zoneInfoUseCaseProvider.get());
    }

    public static void injectZoneInfoUseCase(ParkingZonesViewModel viewModel, GeofenceInfoUseCase useCase) {
        viewModel.zoneInfoUseCase = useCase;
    }
}
