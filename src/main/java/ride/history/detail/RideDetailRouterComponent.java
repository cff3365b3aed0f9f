/*
 * Empty interface extending ItemProvider, typed to RideHistoryViewModel rather than a details
 * model.
 */
package ride.history.detail;

import app.viewmodel.source.ItemProvider;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryViewModel;

public interface RideDetailRouterComponent extends ItemProvider<RideHistoryViewModel> {
}
