/*
 * Singleton screen launcher targeting SafetyActivity; its private constructor keeps INSTANCE the
 * only object.
 */
package app.navigation.screens;

import com.fentetix.bolt.safety.presentation.SafetyActivity;

import e.c.d.b.navigation.ScreenLauncher;

public final class SafetyRoute extends ScreenLauncher {

    public static final SafetyRoute INSTANCE = new SafetyRoute();

    private SafetyRoute() {
        super(SafetyActivity.class);
    }
}
