/*
 * Injector for RideHistoryFragment; the nested Builder extends AndroidInjector.Factory for that
 * fragment type.
 */
package ride.history.presentation;

import com.fentetix.bolt.ridehistory.presentation.RideHistoryFragment;
import dagger.android.AndroidInjector;

public interface RideHistoryViewComponent extends AndroidInjector<RideHistoryFragment> {
    interface Builder extends AndroidInjector.Factory<RideHistoryFragment> {
    }
}
