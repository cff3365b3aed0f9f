/*
 * Holds the menu resource id for the leaderboard menu, taken from R.
 */
package app.modules.leaderboard;

import com.fentetix.bolt.R;

/**
 * Menu resources named by this package's screens; each is the app's R entry.
 */
public final class LeaderBoardMenus {
    public static final int leaderBoardMenu = R.menu.leader_board_menu;
}
