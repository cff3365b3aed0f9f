package settings.di;

import com.fentetix.settings.api.SettingsBridge;
import f.c.c_2;
import dagger.internal.Preconditions;

public final class SettingsPresenterProvider implements c_2<SettingsBridge> {

    /**
     * Passes the module's fresh SettingsBridge through f_2.d; nothing is cached between calls.
     */
    public static SettingsBridge get() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsPresenter());
    }
}
