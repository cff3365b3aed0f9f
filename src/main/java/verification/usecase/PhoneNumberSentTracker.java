/*
 * Records PHONE_NUMBER_SENT with no parameters when run, as the completion hook after a phone
 * number is sent.
 */
package verification.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Action;

final class PhoneNumberSentTracker implements Action {
    public final static PhoneNumberSentTracker instance = new PhoneNumberSentTracker();

    @Override
    public final void run() {
        Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.PHONE_NUMBER_SENT, null, 2, null);
    }
}
