/*
 * Assigns the injected RideStateCheck to RideHistoryFragment.rideHistoryDelegate through a static
 * method; injectMembers itself does nothing.
 */
package com.fentetix.bolt.ridehistory.presentation;

import dagger.MembersInjector;

import app.ride.state.RideStateCheck;

public final class RideHistoryFragmentInjector implements MembersInjector<RideHistoryFragment> {
    @Override
    public void injectMembers(RideHistoryFragment rideHistoryFragment) {
        // Members are set through the static inject method below.
    }

    public static void injectRideHistoryDelegate(RideHistoryFragment instance, RideStateCheck rideStateCheck) {
        instance.rideHistoryDelegate = rideStateCheck;
    }
}
