/*
 * Adds no members; it extends ItemProvider fixed to the TruckerSettingsViewModel type.
 */
package settings.trucker.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.trucker.presentation.settings.TruckerSettingsViewModel;

public interface TruckerSettingsComponent extends ItemProvider<TruckerSettingsViewModel> {
}
