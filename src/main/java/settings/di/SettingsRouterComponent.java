/*
 * Member-less interface extending ItemProvider with SettingsViewModel as the type.
 */
package settings.di;

import app.viewmodel.source.ItemProvider;
import com.fentetix.settings.SettingsViewModel;

public interface SettingsRouterComponent extends ItemProvider<SettingsViewModel> {
}
