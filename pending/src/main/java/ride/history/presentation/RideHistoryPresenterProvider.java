package ride.history.presentation;

import app.ride.state.RideStateCheck;
import f.c.c_2;
import dagger.internal.Preconditions;

/**
 * Factory for the {@link RideStateCheck} supplied by {@link RideHistoryPresentationModule}.
 */
public final class RideHistoryPresenterProvider implements c_2<RideStateCheck> {

    /**
     * Passes the module's fresh RideStateCheck through f_2.d before returning it; no instance is
     * cached here.
     */
    public static RideStateCheck get() {
        return Preconditions.checkNotNullFromProvides(RideHistoryPresentationModule.INSTANCE.provideRideHistoryPresenter());
    }
}
