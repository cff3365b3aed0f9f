/*
 * Singleton navigation target built only from LegalActivity's class, with all launching left to
 * ScreenLauncher.
 */
package com.fentetix.settings.navigation;

import com.fentetix.settings.legal.LegalActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class LegalActivityScreen extends ScreenLauncher {
    public static final LegalActivityScreen INSTANCE = new LegalActivityScreen();

    private LegalActivityScreen() {
        super(LegalActivity.class);
    }
}
