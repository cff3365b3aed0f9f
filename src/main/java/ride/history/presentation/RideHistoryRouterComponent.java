package ride.history.presentation;

import app.viewmodel.source.ItemProvider;
import com.fentetix.bolt.ridehistory.presentation.history.RideHistoryDetailsViewModel;

/**
 * Component that hands out RideHistoryDetailsViewModel instances through ItemProvider.
 */
public interface RideHistoryRouterComponent extends ItemProvider<RideHistoryDetailsViewModel> {

}
