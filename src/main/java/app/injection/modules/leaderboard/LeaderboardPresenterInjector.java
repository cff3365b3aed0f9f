/*
 * Types ItemProvider to LeaderBoardSharedViewModel; the interface declares no members of its own.
 */
package app.injection.modules.leaderboard;

import app.viewmodel.source.ItemProvider;

import com.fentetix.leaderboard.presentation.LeaderBoardSharedViewModel;

public interface LeaderboardPresenterInjector extends ItemProvider<LeaderBoardSharedViewModel> {

}
