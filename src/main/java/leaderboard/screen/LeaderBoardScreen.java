/*
 * Singleton screen target that hands LeaderBoardActivity's class to ScreenLauncher; the private
 * constructor leaves INSTANCE as the only one.
 */
package leaderboard.screen;

import e.c.d.b.navigation.ScreenLauncher;

import com.fentetix.leaderboard.presentation.LeaderBoardActivity;

public final class LeaderBoardScreen extends ScreenLauncher {

    public static final LeaderBoardScreen INSTANCE = new LeaderBoardScreen();

    private LeaderBoardScreen() {
        super(LeaderBoardActivity.class);
    }
}
