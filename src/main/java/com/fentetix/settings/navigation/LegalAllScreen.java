/*
 * Singleton navigation target that opens LegalActivity in SHOW_ALL mode when launched from a
 * fragment.
 */
package com.fentetix.settings.navigation;

import com.fentetix.settings.legal.LegalActivity;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class LegalAllScreen extends ScreenLauncher {
    public static final LegalAllScreen INSTANCE = new LegalAllScreen();

    private LegalAllScreen() {
        super();
    }

    @Override
    public void launchFragment(BaseFragment<?> baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        // Mask 4 sets the third argument's bit, so the URL argument, passed as null, takes its
        // default value.
        LegalActivity.Companion.startFromFragment$default(LegalActivity.companion, baseFragment, LegalActivity.Mode.SHOW_ALL, null, 4, null);
    }
}
