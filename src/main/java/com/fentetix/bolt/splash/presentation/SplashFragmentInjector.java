package com.fentetix.bolt.splash.presentation;

import app.launch.config.AppLauncher;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link SplashFragment}.
 */
public final class SplashFragmentInjector implements MembersInjector<SplashFragment> {

    private final Provider<AppLauncher> splashDelegateProvider;

    public SplashFragmentInjector(Provider<AppLauncher> splashDelegateProvider) {
        this.splashDelegateProvider = splashDelegateProvider;
    }

    @Override
    public void injectMembers(SplashFragment instance) {
        injectSplashDelegate(instance, this.splashDelegateProvider.get());
    }

    /**
     * Assigns the launcher that decides where the splash screen goes after verification.
     */
    public static void injectSplashDelegate(final SplashFragment instance, final AppLauncher splashDelegate) {
        instance.splashDelegate = splashDelegate;
    }
}
