/*
 * Dagger members injector that fills LeaderBoardViewModel's two public use-case fields,
 * getLeaderBoardUseCase and followUserUseCase, from their Providers.
 */
package com.fentetix.leaderboard.presentation;

import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.ForceRefreshLeaderBoardUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeaderBoardViewModelInjector implements MembersInjector<LeaderBoardViewModel> {

	private final Provider<ForceRefreshLeaderBoardUseCase> getLeaderBoardUseCaseProvider;
	private final Provider<FollowUserUseCase> followUserUseCaseProvider;

	public LeaderBoardViewModelInjector(
			Provider<ForceRefreshLeaderBoardUseCase> getLeaderBoardUseCaseProvider,
			Provider<FollowUserUseCase> followUserUseCaseProvider) {
		this.getLeaderBoardUseCaseProvider = getLeaderBoardUseCaseProvider;
		this.followUserUseCaseProvider = followUserUseCaseProvider;
	}

	/**
	 * Takes one value from each provider per call and assigns them in order, the load use case
	 * first.
	 */
	@Override
	public void injectMembers(LeaderBoardViewModel instance) {
		injectGetLeaderBoardUseCase(instance, this.getLeaderBoardUseCaseProvider.get());
		injectFollowUserUseCase(instance, this.followUserUseCaseProvider.get());
	}

	/**
	 * Static setters let a caller assign either field without building an injector instance.
	 */
	public static void injectGetLeaderBoardUseCase(LeaderBoardViewModel instance, ForceRefreshLeaderBoardUseCase useCase) {
		instance.getLeaderBoardUseCase = useCase;
	}

	public static void injectFollowUserUseCase(LeaderBoardViewModel instance, FollowUserUseCase useCase) {
		instance.followUserUseCase = useCase;
	}


}
