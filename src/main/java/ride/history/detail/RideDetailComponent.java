package ride.history.detail;

import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for RideHistoryDetailsFragment, built through its nested Builder.
 */
public interface RideDetailComponent extends AndroidInjector<RideHistoryDetailsFragment> {
    interface Builder extends AndroidInjector.Factory<RideHistoryDetailsFragment> {
    }
}
