/*
 * Records PHONE_NUMBER_VERIFICATION_FAILED with no parameters for any error passed in, ignoring
 * its details; hooked to doOnError in phone code verification.
 */
package verification.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class PhoneVerificationFailedTracker<T> implements Consumer<Throwable> {
    public final static PhoneVerificationFailedTracker instance = new PhoneVerificationFailedTracker();

    @Override
    public final void accept(Throwable it) {
        Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.PHONE_NUMBER_VERIFICATION_FAILED, null, 2, null);
    }
}
