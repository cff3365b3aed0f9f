package com.fentetix.leaderboard.presentation;

import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.ForceRefreshLeaderBoardUseCase;

public final class LeaderBoardViewModelInjector implements f.a<LeaderBoardViewModel> {

	/**
	 * Must be injected before the view model's first load.
	 */
	public static void injectGetLeaderBoardUseCase(LeaderBoardViewModel instance, ForceRefreshLeaderBoardUseCase useCase) {
		instance.getLeaderBoardUseCase = useCase;
	}

	public static void injectFollowUserUseCase(LeaderBoardViewModel instance, FollowUserUseCase useCase) {
		instance.followUserUseCase = useCase;
	}


}
