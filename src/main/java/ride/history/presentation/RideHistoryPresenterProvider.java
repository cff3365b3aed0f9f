package ride.history.presentation;

import app.ride.state.RideStateCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the {@link RideStateCheck} supplied by {@link RideHistoryPresentationModule}.
 */
public final class RideHistoryPresenterProvider implements Factory<RideStateCheck> {

    @Override
    public RideStateCheck get() {
        return provideRideHistoryPresenter();
    }

    /**
     * Passes the module's fresh RideStateCheck through the not-null check before returning it; no instance is
     * cached here.
     */
    public static RideStateCheck provideRideHistoryPresenter() {
        return Preconditions.checkNotNullFromProvides(RideHistoryPresentationModule.INSTANCE.provideRideHistoryPresenter());
    }
}
