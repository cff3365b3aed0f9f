package ride.history.detail;

import com.fentetix.bolt.ridehistory.presentation.history.RideDetailFragment;
import f.b.b_2;

/**
 * Injector for RideDetailFragment, built through its nested Builder.
 */
public interface RideDetailComponent extends b_2<RideDetailFragment> {
    interface Builder extends b_2.a<RideDetailFragment> {
    }
}
