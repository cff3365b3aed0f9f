/*
 * Records an EMAIL_VERIFICATION_FAILED UI event for any error passed in, without the error
 * details; used as the doOnError hook of email code verification.
 */
package verification.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class EmailVerificationFailedTracker<T> implements Consumer<Throwable> {
    public final static EmailVerificationFailedTracker<Object> instance = new EmailVerificationFailedTracker();

    @Override
    public final void accept(Throwable it) {
        // Mask 2 makes the call drop params, so the event carries no parameters.
        Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.EMAIL_VERIFICATION_FAILED, null, 2, null);
    }
}
