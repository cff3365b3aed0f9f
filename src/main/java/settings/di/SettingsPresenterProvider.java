package settings.di;

import com.fentetix.settings.api.SettingsBridge;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsPresenterProvider implements Factory<SettingsBridge> {

    @Override
    public SettingsBridge get() {
        return provideSettingsPresenter();
    }

    /**
     * Passes the module's fresh SettingsBridge through the not-null check; nothing is cached between calls.
     */
    public static SettingsBridge provideSettingsPresenter() {
        return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsPresenter());
    }
}
