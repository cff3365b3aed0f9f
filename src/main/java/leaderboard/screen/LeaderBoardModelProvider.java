/*
 * Fragment factory whose single shared INSTANCE builds a fresh LeaderBoardSettingsFragment on each
 * create call; LeaderBoardScreenFactory passes this instance to its parent.
 */
package leaderboard.screen;

import app.ui.base.BaseFragment;
import e.c.d.b.navigation.FragmentFactory;

import com.fentetix.leaderboard.presentation.profile.LeaderBoardSettingsFragment;

final class LeaderBoardModelProvider<T> implements FragmentFactory<BaseFragment<?>> {

    public static final LeaderBoardModelProvider INSTANCE = new LeaderBoardModelProvider();

    @Override
    public final BaseFragment<?> create() {
        return LeaderBoardSettingsFragment.Companion.newInstance();
    }
}
