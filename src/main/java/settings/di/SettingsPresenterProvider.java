package settings.di;

import com.fentetix.settings.api.SettingsBridge;
import f.c.c_2;
import f.c.f_2;

public final class SettingsPresenterProvider implements c_2<SettingsBridge> {

    /**
     * Passes the module's fresh SettingsBridge through f_2.d; nothing is cached between calls.
     */
    public static SettingsBridge get() {
        return f_2.d(SettingsModule.INSTANCE.provideSettingsPresenter());
    }
}
