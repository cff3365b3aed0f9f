package com.fentetix.trucker.presentation.radar;

import app.usecase.trucker.GetGeofenceUseCase;

import dagger.MembersInjector;

/**
 * Dagger member injector; sets the public radarDataUseCase field directly.
 */
public final class RadarViewModelInjector implements MembersInjector<RadarViewModel> {
    public static void injectRadarDataUseCase(RadarViewModel radarViewModel, GetGeofenceUseCase getGeofenceUseCase) {
        radarViewModel.radarDataUseCase = getGeofenceUseCase;
    }
}
