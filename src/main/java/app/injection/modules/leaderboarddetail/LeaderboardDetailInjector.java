/*
 * Declares a Dagger AndroidInjector for LeaderBoardSettingsFragment and a nested factory that
 * creates such injectors from a fragment.
 */
package app.injection.modules.leaderboarddetail;

import com.fentetix.leaderboard.presentation.profile.LeaderBoardSettingsFragment;

import dagger.android.AndroidInjector;

public interface LeaderboardDetailInjector extends AndroidInjector<LeaderBoardSettingsFragment> {

  interface LeaderboardDetailFactory extends AndroidInjector.Factory<LeaderBoardSettingsFragment> {}

}
