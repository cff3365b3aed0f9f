/*
 * Records PHONE_NUMBER_SENDING_FAILED with no parameters for any error passed in, ignoring its
 * details; hooked to doOnError when sending a phone number.
 */
package verification.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Consumer;

final class PhoneNumberSendFailedTracker<T> implements Consumer<Throwable> {
    public final static PhoneNumberSendFailedTracker<Object> instance = new PhoneNumberSendFailedTracker();

    @Override
    public final void accept(Throwable it) {
        Analytics.trackUiEvent$default(Analytics.instance, AnalyticsEvent2.PHONE_NUMBER_SENDING_FAILED, null, 2, null);
    }
}
