package com.fentetix.bolt.splash.presentation;

import app.launch.config.AppLauncher;

/**
 * Sets the injected fields of {@link SplashFragment}.
 */
public final class SplashFragmentInjector implements f.a<SplashFragment> {

    /**
     * Assigns the launcher that decides where the splash screen goes after verification.
     */
    public static void injectSplashDelegate(final SplashFragment instance, final AppLauncher splashDelegate) {
        instance.splashDelegate = splashDelegate;
    }
}
