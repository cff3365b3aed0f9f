/*
 * Records an EMAIL_VERIFIED UI event with no parameters when run, as the completion hook of email
 * code verification.
 */
package verification.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Action;

final class EmailVerifiedTracker implements Action {
    public final static EmailVerifiedTracker instance = new EmailVerifiedTracker();

    @Override
    public final void run() {
        Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.EMAIL_VERIFIED, null, 2, null);
    }
}
