package com.fentetix.cytalio.presentation.zones;

import app.devices.fetch.GeofenceInfoUseCase;

import dagger.MembersInjector;

public final class ParkingZonesViewModelMembersInjector implements MembersInjector<ParkingZonesViewModel> {
    /**
     * Assigns the public field; loadZoneInfo reads it.
     */
    public static void injectZoneInfoUseCase(ParkingZonesViewModel viewModel, GeofenceInfoUseCase useCase) {
        viewModel.zoneInfoUseCase = useCase;
    }
}
