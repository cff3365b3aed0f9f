/*
 * Implements SettingsBridge by starting the splash activity on initialize and by launching the
 * trucker settings activity from the fragment on register. getKey returns a fixed string and
 * isEnabled is always false; nothing is stored between calls.
 */
package app.bridge;

import android.content.Context;

import app.ui.base.BaseFragment;
import com.fentetix.bolt.splash.presentation.SplashActivity;
import com.fentetix.settings.api.SettingsBridge;
import com.fentetix.trucker.presentation.settings.TruckerSettingsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TruckerSettingsNavigator implements SettingsBridge {
    @Override
    public void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SplashActivity.Companion.start(context);
    }

    @Override
    public void register(BaseFragment<?> fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        TruckerSettingsActivity.launcher.launch(fragment);
    }

    @Override
    public String getKey() {
        return "1.21.9";
    }

    @Override
    public boolean isEnabled() {
        return false;
    }
}
