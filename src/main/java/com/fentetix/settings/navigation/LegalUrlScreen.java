/*
 * Navigation target that keeps one non-null URL and, when launched from a fragment, opens
 * LegalActivity in SHOW_URL mode with that URL.
 */
package com.fentetix.settings.navigation;

import com.fentetix.settings.legal.LegalActivity;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.ScreenLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class LegalUrlScreen extends ScreenLauncher {
    private final String url;

    public LegalUrlScreen(String url) {
        super();
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public void launchFragment(BaseFragment<?> baseFragment) {
        Intrinsics.checkNotNullParameter(baseFragment, "fragment");
        // Calls the plain method with the URL supplied, unlike the other legal screens, which use
        // the default-argument form.
        LegalActivity.companion.startFromFragment(baseFragment, LegalActivity.Mode.SHOW_URL, this.url);
    }
}
