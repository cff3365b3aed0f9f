/*
 * Singleton navigation target that opens SettingsActivity through its companion helpers, from an
 * activity or from a fragment.
 */
package com.fentetix.settings.navigation;

import com.fentetix.settings.SettingsActivity;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsScreen extends ScreenLauncher {
    public static final SettingsScreen INSTANCE = new SettingsScreen();

    private SettingsScreen() {
        super();
    }

    @Override
    public void launch(BaseActivity baseActivity) {
        Intrinsics.checkNotNullParameter(baseActivity, "activity");
        // Starting from an activity and starting from a fragment are each routed to their own
        // SettingsActivity helper.
        SettingsActivity.Companion.start(baseActivity);
    }

    @Override
    public void launchFragment(BaseFragment<?> baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        SettingsActivity.Companion.startFromFragment(baseFragment);
    }
}
