/*
 * Starts the in-app review sequence: it creates a ReviewManager for the activity, requests review
 * info, and hands the result to ReviewFlowListener. That listener launches the flow and later
 * calls completeListener.
 */
package app.intercom;

import android.app.Activity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** Utility for launching Play Store in-app reviews. */
public final class ReviewPrompter {
    public static final ReviewPrompter instance = new ReviewPrompter();

    private ReviewPrompter() {}

    public final void requestReview(Activity activity, Function0<Unit> completeListener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(completeListener, "completeListener");

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Intrinsics.checkNotNullExpressionValue(
                manager,
                "ReviewManagerFactory.create(activity)");

        Task request = manager.requestReviewFlow();
        Intrinsics.checkNotNullExpressionValue(request, "manager.requestReviewFlow()");

        // The listener holds the activity and callback until the request completes.
        request.addOnCompleteListener(
                new ReviewFlowListener(manager, activity, completeListener));

        // A failed request is also logged here, besides the error that ReviewFlowListener logs.
        request.addOnFailureListener(ReviewRequestFailureLogger.instance);
    }
}
