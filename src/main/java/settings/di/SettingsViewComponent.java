/*
 * Injector for SettingsFragment, with a nested Builder extending AndroidInjector.Factory for that
 * fragment.
 */
package settings.di;

import com.fentetix.settings.SettingsFragment;
import dagger.android.AndroidInjector;

public interface SettingsViewComponent extends AndroidInjector<SettingsFragment> {
    interface Builder extends AndroidInjector.Factory<SettingsFragment> {
    }

}
