/*
 * Assigns MainApplication's two public injector fields through static methods. injectMembers
 * itself assigns nothing, so the fields change only when the static methods are called.
 */
package com.fentetix.bolt.app;

import app.injection.AppMembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class MainApplicationMembersInjector implements MembersInjector<MainApplication> {
    public MainApplicationMembersInjector() {
    }

    @Override
    public void injectMembers(MainApplication application) {
        // Members are set through the static inject methods.
    }

    /**
     * Supplies the value that MainApplication.androidInjector() returns.
     */
    public static void injectAndroidInjector(MainApplication application, DispatchingAndroidInjector<Object> androidInjector) {
        application.androidInjector = androidInjector;
    }

    /**
     * Supplies the value that MainApplication.getInjector() returns.
     */
    public static void injectCommonInjector(MainApplication application, AppMembersInjector commonInjector) {
        application.commonInjector = commonInjector;
    }
}
