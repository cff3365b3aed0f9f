/*
 * Handles a state action by setting the passed view state to LeaderBoardScreen's shared instance;
 * the router itself keeps nothing between calls.
 */
package leaderboard.routing;

import leaderboard.screen.LeaderBoardScreen;
import app.state.view.ViewStateEvent;
import app.state.view.callback.OnStateAction;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardRouter implements OnStateAction {

    @Override
    public void onStateAction(ViewStateEvent router) {
        Intrinsics.checkNotNullParameter(router, "router");
        router.setState(LeaderBoardScreen.INSTANCE);
    }
}
