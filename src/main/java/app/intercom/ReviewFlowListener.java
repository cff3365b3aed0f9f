/*
 * Second step of the review sequence that ReviewPrompter starts. It receives the result of the
 * review-info request and, on success, launches the review flow on the activity it was given. The
 * manager, activity and callback are captured at construction.
 */
package app.intercom;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/** Launches the Play in-app review UI when the info request succeeds. */
final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    final ReviewManager manager;
    final Activity activity;
    final Function0 completeListener;

    @Override
    public final void onComplete(Task<ReviewInfo> request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // On failure only an IllegalStateException is logged. completeListener is not invoked on
        // that path, so a caller waiting for it gets no callback.
        if (request.isSuccessful()) {
            Object result = request.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "request.result");
            ReviewInfo reviewInfo = (ReviewInfo)result;
            Task flow = this.manager.launchReviewFlow(this.activity, reviewInfo);
            Intrinsics.checkNotNullExpressionValue(flow, "manager.launchReviewFlow(activity, reviewInfo)");
            // completeListener runs when the launch task finishes, whether it succeeded or failed.
            // Failures are also logged by ReviewFlowFailureLogger.
            flow.addOnCompleteListener(
                    new OnCompleteListener<Void>() {
                        @Override
                        public final void onComplete(Task<Void> it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            ReviewFlowListener.this.completeListener.invoke();
                        }
                    });

            Task flowWithFailureListener = flow.addOnFailureListener(ReviewFlowFailureLogger.instance);
            Intrinsics.checkNotNullExpressionValue(
                    flowWithFailureListener,
                    "flow.addOnFailureListener { e -> Timber.e(e) }");
        } else {
            Timber.e(new IllegalStateException("Unexpected error requesting a review flow"));
        }
    }

    ReviewFlowListener(ReviewManager manager, Activity activity, Function0 completeListener) {
        this.manager = manager;
        this.activity = activity;
        this.completeListener = completeListener;
    }
}
