/*
 * ItemProvider typed to the dialog2 ScooterViewModel, a different class from scooter.dialog's.
 */
package trucker.settings.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.trucker.presentation.dialog2.ScooterViewModel;

public interface TruckerSettingsRouterComponent extends ItemProvider<ScooterViewModel> {
}
