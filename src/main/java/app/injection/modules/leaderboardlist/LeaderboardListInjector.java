package app.injection.modules.leaderboardlist;

import com.fentetix.leaderboard.presentation.LeaderBoardFragment;

import f.b.b_2;

/**
 * Injector for LeaderBoardFragment, created through the nested factory for each fragment.
 */
public interface LeaderboardListInjector extends b_2<LeaderBoardFragment> {

  interface LeaderboardListFactory extends b_2.a<LeaderBoardFragment> {}

}
