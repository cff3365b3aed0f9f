package settings.di;

import com.fentetix.settings.SettingsFragment;
import f.b.b_2;

/**
 * Injector for SettingsFragment, built through its nested Builder.
 */
public interface SettingsViewComponent extends b_2<SettingsFragment> {
    interface Builder extends b_2.a<SettingsFragment> {
    }

}
