/*
 * Dagger members injector for RadarViewModel that writes a GetGeofenceUseCase from its provider
 * into the view model's public field. Each injectMembers call asks the provider for an instance,
 * which may be new or shared depending on how it is bound.
 */
package com.fentetix.trucker.presentation.radar;

import app.usecase.trucker.GetGeofenceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RadarViewModelInjector implements MembersInjector<RadarViewModel> {
    private final Provider<GetGeofenceUseCase> radarDataUseCaseProvider;

    public RadarViewModelInjector(Provider<GetGeofenceUseCase> radarDataUseCaseProvider) {
        this.radarDataUseCaseProvider = radarDataUseCaseProvider;
    }

    @Override
    public void injectMembers(RadarViewModel instance) {
        injectRadarDataUseCase(instance, this.radarDataUseCaseProvider.get());
    }

    public static void injectRadarDataUseCase(RadarViewModel radarViewModel, GetGeofenceUseCase getGeofenceUseCase) {
        radarViewModel.radarDataUseCase = getGeofenceUseCase;
    }
}
