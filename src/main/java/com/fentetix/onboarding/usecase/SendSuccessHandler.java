/*
 * Shared completion callback that records a phone-number-sent analytics event. It holds no state,
 * so one instance serves every subscription.
 */
package com.fentetix.onboarding.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Action;

final class SendSuccessHandler implements Action {
    public static final SendSuccessHandler INSTANCE = new SendSuccessHandler();

    SendSuccessHandler() {
    }

    @Override
    public final void run() {
        Analytics.trackUiEvent$default(Analytics.INSTANCE, AnalyticsEvent2.PHONE_NUMBER_SENT, null, 2, null);
    }
}
