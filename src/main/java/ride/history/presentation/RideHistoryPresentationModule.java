/*
 * Singleton module whose provider method returns a newly built TrueFeatureFlags; nothing is
 * cached, so each call yields a separate object.
 */
package ride.history.presentation;

import app.bridge.TrueFeatureFlags;
import app.ride.state.RideStateCheck;

/**
 * Supplies the {@link RideStateCheck} implementation.
 */
public final class RideHistoryPresentationModule {

    public static final RideHistoryPresentationModule INSTANCE =
            new RideHistoryPresentationModule();

    private RideHistoryPresentationModule() {
    }

    public RideStateCheck provideRideHistoryPresenter() {
        return new TrueFeatureFlags();
    }
}
