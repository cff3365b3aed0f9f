/*
 * Implements RideStateCheck by reporting active on every call, with no state kept.
 */
package app.bridge;

import app.ride.state.RideStateCheck;

public final class TrueFeatureFlags implements RideStateCheck {
    @Override
    public boolean isActive() {
        return true;
    }
}
