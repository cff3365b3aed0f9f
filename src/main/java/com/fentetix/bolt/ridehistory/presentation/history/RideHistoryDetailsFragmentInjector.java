/*
 * A Dagger members injector for RideHistoryDetailsFragment whose injectMembers does nothing; the
 * fragment's rideHistoryDelegate is set only when injectRideHistoryDelegate is called.
 */
package com.fentetix.bolt.ridehistory.presentation.history;

import dagger.MembersInjector;

import app.ride.state.RideStateCheck;

public final class RideHistoryDetailsFragmentInjector implements MembersInjector<RideHistoryDetailsFragment> {
    @Override
    public void injectMembers(RideHistoryDetailsFragment rideHistoryDetailsFragment) {
        // Members are set through the static inject method below.
    }

    public static void injectRideHistoryDelegate(RideHistoryDetailsFragment instance, RideStateCheck rideStateCheck) {
        instance.rideHistoryDelegate = rideStateCheck;
    }
}
