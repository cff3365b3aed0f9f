/*
 * Runs after a follow change completes and sends one UI analytics event, USER_FOLLOWED, carrying a
 * FOLLOW_USER event built from the params' user id and followed flag. It holds the params it was
 * built with and reads them only when run.
 */
package leaderboard.usecase;

import analytics.Analytics;
import analytics.AnalyticsEvent;
import analytics.AnalyticsEvent2;

import io.reactivex.functions.Action;

final class FollowUserEventAction implements Action {
    final FollowUserUseCase.FollowUserParams params;

    @Override
    public final void run() {
        AnalyticsEvent event = new AnalyticsEvent(AnalyticsEvent.EventType.FOLLOW_USER, this.params.getUserId(), this.params.isFollowed());
        Analytics.INSTANCE.trackUiEvent(AnalyticsEvent2.USER_FOLLOWED, event);
    }

    FollowUserEventAction(FollowUserUseCase.FollowUserParams followUserParams) {
        this.params = followUserParams;
    }
}
