/*
 * Sets BoltFcmService's notificationsDelegate field from a Dagger provider.
 */
package com.fentetix.notifications.service;

import app.notification.intent.IntentProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BoltFcmServiceMembersInjector implements MembersInjector<BoltFcmService> {
    private final Provider<IntentProvider> notificationsDelegateProvider;

    public BoltFcmServiceMembersInjector(Provider<IntentProvider> notificationsDelegateProvider) {
        this.notificationsDelegateProvider = notificationsDelegateProvider;
    }

    @Override
    public void injectMembers(BoltFcmService instance) {
        // The provider is asked again on every injection, so each service instance gets whatever
        // it supplies at that moment.
        injectNotificationsDelegate(instance, notificationsDelegateProvider.get());
    }

    /**
     * Static so the public field can be written directly, even without an injector instance.
     */
    public static void injectNotificationsDelegate(BoltFcmService instance, IntentProvider notificationsDelegate) {
        instance.notificationsDelegate = notificationsDelegate;
    }
}
