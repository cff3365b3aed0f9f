/*
 * Logs any exception from the review-info request through Timber. ReviewPrompter attaches the
 * shared instance to that request.
 */
package app.intercom;

import com.google.android.play.core.tasks.OnFailureListener;

import timber.log.Timber;

final class ReviewRequestFailureLogger implements OnFailureListener {
    public static final ReviewRequestFailureLogger instance = new ReviewRequestFailureLogger();

    ReviewRequestFailureLogger() {}

    @Override
    public final void onFailure(Exception e) {
        Timber.e(e);
    }
}
