/*
 * Singleton module; each provider call builds a new TruckerSettingsNavigator and hands it back
 * typed as SettingsBridge.
 */
package settings.di;

import app.bridge.TruckerSettingsNavigator;
import com.fentetix.settings.api.SettingsBridge;

public final class SettingsModule {
    public final static SettingsModule INSTANCE = new SettingsModule();

    private SettingsModule() {
    }

    public SettingsBridge provideSettingsPresenter(){
        return new TruckerSettingsNavigator();
    }
}
