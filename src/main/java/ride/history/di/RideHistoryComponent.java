/*
 * Member-less ItemProvider typed to the ScooterViewModel from the scooter.dialog package.
 */
package ride.history.di;

import app.viewmodel.source.ItemProvider;
import scooter.dialog.ScooterViewModel;

public interface RideHistoryComponent extends ItemProvider<ScooterViewModel> {

}
