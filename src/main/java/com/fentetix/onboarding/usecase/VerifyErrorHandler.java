/*
 * Shared error callback that records a phone-number-verification-failed analytics event for any
 * throwable. It is attached with doOnError, so the error still reaches the subscriber.
 */
package com.fentetix.onboarding.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class VerifyErrorHandler<T> implements Consumer<Throwable> {
    public static final VerifyErrorHandler INSTANCE = new VerifyErrorHandler<>();

    VerifyErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PHONE_NUMBER_VERIFICATION_FAILED, null, 2, null);
    }
}
