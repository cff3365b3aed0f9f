/*
 * Types ItemProvider to LeaderBoardViewModel; the interface adds no further members itself.
 */
package app.injection.modules.leaderboardlist;

import app.viewmodel.source.ItemProvider;

import com.fentetix.leaderboard.presentation.LeaderBoardViewModel;

public interface LeaderboardRankingInjector extends ItemProvider<LeaderBoardViewModel> {

}
