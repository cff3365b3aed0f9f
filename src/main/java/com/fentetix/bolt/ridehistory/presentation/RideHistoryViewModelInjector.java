/*
 * Assigns the injected RideHistoryUseCase to RideHistoryViewModel.getRidesHistoryUseCase through a
 * static method; injectMembers itself does nothing.
 */
package com.fentetix.bolt.ridehistory.presentation;

import dagger.MembersInjector;

import app.ride.details.RideHistoryUseCase;

public final class RideHistoryViewModelInjector implements MembersInjector<RideHistoryViewModel> {
    @Override
    public void injectMembers(RideHistoryViewModel rideHistoryViewModel) {
        // Members are set through the static inject method below.
    }

    public static void injectGetRidesHistoryUseCase(RideHistoryViewModel instance, RideHistoryUseCase rideHistoryUseCase) {
        instance.getRidesHistoryUseCase = rideHistoryUseCase;
    }
}
