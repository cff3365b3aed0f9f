/*
 * Adds no members; it only inherits ItemProvider, fixed to AddRiderViewModel.
 */
package ride.history.navigation;

import app.addrider.AddRiderViewModel;
import app.viewmodel.source.ItemProvider;

public interface RideHistoryNavigationComponent extends ItemProvider<AddRiderViewModel> {

}
