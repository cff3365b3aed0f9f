package ride.history.presentation;

import app.viewmodel.source.ItemProvider;
import com.fentetix.bolt.ridehistory.presentation.RideHistoryRouter;

/**
 * Component that hands out RideHistoryRouter instances through ItemProvider.
 */
public interface RideHistoryRouterComponent extends ItemProvider<RideHistoryRouter> {

}
