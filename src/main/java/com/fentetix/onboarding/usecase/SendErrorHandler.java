/*
 * Shared error callback that records a phone-number-sending-failed analytics event and ignores the
 * throwable. It is attached with doOnError, so the error still propagates to the subscriber.
 */
package com.fentetix.onboarding.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class SendErrorHandler<T> implements Consumer<Throwable> {
    public static final SendErrorHandler INSTANCE = new SendErrorHandler<>();

    SendErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PHONE_NUMBER_SENDING_FAILED, null, 2, null);
    }
}
