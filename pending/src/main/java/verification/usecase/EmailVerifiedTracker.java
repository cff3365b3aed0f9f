package verification.usecase;

import analytics.Analytics;
import analytics.UiEventType;

import io.reactivex.functions.Action;

/**
 * Shared action that records the email verified event on completion.
 */
final class EmailVerifiedTracker implements Action {
    public final static EmailVerifiedTracker instance = new EmailVerifiedTracker();

    @Override
    public final void run() {
        Analytics.trackUiEvent$default(Analytics.instance, UiEventType.EMAIL_VERIFIED, null, 2, null);
    }
}
