/*
 * Declares a Dagger AndroidInjector for LeaderBoardFragment and a nested factory that creates such
 * injectors per fragment.
 */
package app.injection.modules.leaderboardlist;

import com.fentetix.leaderboard.presentation.LeaderBoardFragment;

import dagger.android.AndroidInjector;

public interface LeaderboardListInjector extends AndroidInjector<LeaderBoardFragment> {

  interface LeaderboardListFactory extends AndroidInjector.Factory<LeaderBoardFragment> {}

}
