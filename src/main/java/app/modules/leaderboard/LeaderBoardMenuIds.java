/*
 * Holds one view id from R, actionSearch, as a constant.
 */
package app.modules.leaderboard;

import com.fentetix.bolt.R;

/**
 * View ids named by this package's screens; each is the app's R entry.
 */
public final class LeaderBoardMenuIds {
    public static final int actionSearch = R.id.actionSearch;
}
