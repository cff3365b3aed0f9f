/*
 * A Dagger members injector for RideHistoryDetailsViewModel whose injectMembers sets nothing, so
 * getRideDetailsUseCase must come through injectGetRideDetailsUseCase before loadPaths reads the
 * lateinit field.
 */
package com.fentetix.bolt.ridehistory.presentation.history;

import dagger.MembersInjector;

import app.ride.details.RideDetailsLoader;

public final class RideHistoryDetailsViewModelInjector implements MembersInjector<RideHistoryDetailsViewModel> {
    @Override
    public void injectMembers(RideHistoryDetailsViewModel rideHistoryDetailsViewModel) {
        // Members are set through the static inject method below.
    }

    public static void injectGetRideDetailsUseCase(RideHistoryDetailsViewModel instance, RideDetailsLoader rideDetailsLoader) {
        instance.getRideDetailsUseCase = rideDetailsLoader;
    }
}
