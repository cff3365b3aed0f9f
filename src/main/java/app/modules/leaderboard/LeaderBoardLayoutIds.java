/*
 * Holds the leaderboard fragment and activity layout ids as constants taken from R.
 */
package app.modules.leaderboard;

import com.fentetix.bolt.R;

/**
 * Layout resources named by this package's screens; each is the app's R entry.
 */
public final class LeaderBoardLayoutIds {
    public static final int fragmentLeaderBoard = R.layout.fragment_leader_board;
    public static final int activityLeaderBoard = R.layout.activity_leader_board;
}
