/*
 * Destination backed by LeaderBoardModelProvider.INSTANCE, with true passed as the parent's second
 * argument.
 */
package leaderboard.screen;

import e.c.d.b.navigation.FragmentDestination;

public final class LeaderBoardScreenFactory extends FragmentDestination {

    public LeaderBoardScreenFactory() {
        super(LeaderBoardModelProvider.INSTANCE, true);
    }
}
