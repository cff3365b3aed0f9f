/*
 * Singleton navigation target built only from UpdateMyAccountActivity's class, with all launching
 * left to ScreenLauncher.
 */
package com.fentetix.settings.navigation;

import com.fentetix.settings.updateaccount.UpdateMyAccountActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class UpdateAccountScreen extends ScreenLauncher {
    public static final UpdateAccountScreen INSTANCE = new UpdateAccountScreen();

    private UpdateAccountScreen() {
        super(UpdateMyAccountActivity.class);
    }
}
