/*
 * Logs any exception from the launched review flow through Timber. ReviewFlowListener attaches the
 * shared instance to the launch task.
 */
package app.intercom;

import com.google.android.play.core.tasks.OnFailureListener;

import timber.log.Timber;

final class ReviewFlowFailureLogger implements OnFailureListener {
    public static final ReviewFlowFailureLogger instance = new ReviewFlowFailureLogger();

    ReviewFlowFailureLogger() {}

    @Override
    public final void onFailure(Exception e) {
        Timber.e(e);
    }
}
