package ride.history.presentation;

import com.fentetix.bolt.ridehistory.presentation.RideHistoryFragment;
import f.b.b_2;

/**
 * Injector for RideHistoryFragment, built through its nested Builder.
 */
public interface RideHistoryViewComponent extends b_2<RideHistoryFragment> {
    interface Builder extends b_2.a<RideHistoryFragment> {
    }
}
