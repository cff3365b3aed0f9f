/*
 * Types ItemProvider to MyLeaderBoardProfileViewModel; the interface declares no further members
 * of its own.
 */
package app.injection.modules.leaderboarddetail;

import app.viewmodel.source.ItemProvider;

import com.fentetix.leaderboard.presentation.profile.MyLeaderBoardProfileViewModel;

public interface LeaderboardDetailPresenterInjector extends ItemProvider<MyLeaderBoardProfileViewModel> {

}
