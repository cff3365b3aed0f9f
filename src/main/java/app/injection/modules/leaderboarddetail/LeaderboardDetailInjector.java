package app.injection.modules.leaderboarddetail;

import com.fentetix.leaderboard.presentation.profile.LeaderBoardSettingsFragment;

import f.b.b_2;

/**
 * Injector for LeaderBoardSettingsFragment, created through the nested factory for each fragment
 * instance.
 */
public interface LeaderboardDetailInjector extends b_2<LeaderBoardSettingsFragment> {

  interface LeaderboardDetailFactory extends b_2.a<LeaderBoardSettingsFragment> {}

}
