package ride.history.detail;

import com.fentetix.bolt.ridehistory.presentation.history.RideDetailFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for RideDetailFragment, built through its nested Builder.
 */
public interface RideDetailComponent extends AndroidInjector<RideDetailFragment> {
    interface Builder extends AndroidInjector.Factory<RideDetailFragment> {
    }
}
