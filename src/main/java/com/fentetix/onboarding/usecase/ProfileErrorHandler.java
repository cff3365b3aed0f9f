/*
 * Shared error callback that records a profile-creation-failed analytics event for any throwable
 * and ignores its content. The registration chain attaches it through doOnError.
 */
package com.fentetix.onboarding.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class ProfileErrorHandler<T> implements Consumer<Throwable> {
    public static final ProfileErrorHandler INSTANCE = new ProfileErrorHandler<>();

    ProfileErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PROFILE_CREATION_FAILED, null, 2, null);
    }
}
