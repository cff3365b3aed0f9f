/*
 * Acts as a Dagger MembersInjector that assigns the six use cases MyLeaderBoardProfileViewModel
 * reads from its public fields. The constructor stores one Provider per use case. injectMembers
 * calls get() on each Provider once and hands the result to a static setter that writes the
 * matching field. The static setters can also be called one at a time to set a single field. Every
 * step is a plain field write, so the order of calls in injectMembers does not matter. Calling
 * injectMembers again fetches from the Providers again and overwrites all six fields.
 */
package com.fentetix.leaderboard.presentation.profile;

import leaderboard.usecase.CheckLeaderBoardEnabledUseCase;
import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.GetCachedLeaderBoardUseCase;
import leaderboard.usecase.SearchLeaderBoardUseCase;
import leaderboard.usecase.UpdateOptInStatusUseCase;
import leaderboard.usecase.UploadAvatarUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLeaderBoardProfileViewModelInjector
implements MembersInjector<MyLeaderBoardProfileViewModel> {

    /**
     * Providers are kept instead of instances, so nothing is resolved until injectMembers runs.
     */
    private final Provider<CheckLeaderBoardEnabledUseCase> isMyLeaderBoardProfileOptedInUseCaseProvider;
    private final Provider<GetCachedLeaderBoardUseCase> getMyLeaderBoardProfileUseCaseProvider;
    private final Provider<UploadAvatarUseCase> updateMyLeaderBoardProfileAvatarUseCaseProvider;
    private final Provider<SearchLeaderBoardUseCase> updateMyLeaderBoardProfileNameUseCaseProvider;
    private final Provider<UpdateOptInStatusUseCase> updateMyLeaderBoardProfileOptedInUseCaseProvider;
    private final Provider<FollowUserUseCase> clearProfileCacheUseCaseProvider;

    /**
     * Each parameter has a distinct use-case type, so passing the arguments in the wrong order
     * fails to compile rather than swapping fields.
     */
    public MyLeaderBoardProfileViewModelInjector(
            Provider<CheckLeaderBoardEnabledUseCase> isMyLeaderBoardProfileOptedInUseCaseProvider,
            Provider<GetCachedLeaderBoardUseCase> getMyLeaderBoardProfileUseCaseProvider,
            Provider<UploadAvatarUseCase> updateMyLeaderBoardProfileAvatarUseCaseProvider,
            Provider<SearchLeaderBoardUseCase> updateMyLeaderBoardProfileNameUseCaseProvider,
            Provider<UpdateOptInStatusUseCase> updateMyLeaderBoardProfileOptedInUseCaseProvider,
            Provider<FollowUserUseCase> clearProfileCacheUseCaseProvider) {
        this.isMyLeaderBoardProfileOptedInUseCaseProvider = isMyLeaderBoardProfileOptedInUseCaseProvider;
        this.getMyLeaderBoardProfileUseCaseProvider = getMyLeaderBoardProfileUseCaseProvider;
        this.updateMyLeaderBoardProfileAvatarUseCaseProvider = updateMyLeaderBoardProfileAvatarUseCaseProvider;
        this.updateMyLeaderBoardProfileNameUseCaseProvider = updateMyLeaderBoardProfileNameUseCaseProvider;
        this.updateMyLeaderBoardProfileOptedInUseCaseProvider = updateMyLeaderBoardProfileOptedInUseCaseProvider;
        this.clearProfileCacheUseCaseProvider = clearProfileCacheUseCaseProvider;
    }

    @Override
    public void injectMembers(MyLeaderBoardProfileViewModel instance) {
        injectIsOptedInUseCase(instance, this.isMyLeaderBoardProfileOptedInUseCaseProvider.get());
        injectGetMyLeaderBoardProfileUseCase(instance, this.getMyLeaderBoardProfileUseCaseProvider.get());
        injectUpdateAvatarUseCase(instance, this.updateMyLeaderBoardProfileAvatarUseCaseProvider.get());
        injectUpdateNameUseCase(instance, this.updateMyLeaderBoardProfileNameUseCaseProvider.get());
        injectUpdateOptedInUseCase(instance, this.updateMyLeaderBoardProfileOptedInUseCaseProvider.get());
        injectClearProfileCacheUseCase(instance, this.clearProfileCacheUseCaseProvider.get());
    }

    /**
     * Sets the field that loadOptedInStatus executes.
     */
    public static void injectIsOptedInUseCase(MyLeaderBoardProfileViewModel instance, CheckLeaderBoardEnabledUseCase useCase){
        instance.isMyLeaderBoardProfileOptedInUseCase = useCase;
    }

    /**
     * Sets the field that loadProfile executes.
     */
    public static void injectGetMyLeaderBoardProfileUseCase(MyLeaderBoardProfileViewModel instance, GetCachedLeaderBoardUseCase useCase){
        instance.getMyLeaderBoardProfileUseCase = useCase;
    }

    /**
     * Sets the field that updateAvatar executes.
     */
    public static void injectUpdateAvatarUseCase(MyLeaderBoardProfileViewModel instance, UploadAvatarUseCase useCase){
        instance.updateMyLeaderBoardProfileAvatarUseCase = useCase;
    }

    /**
     * Sets the SearchLeaderBoardUseCase field that updateName executes.
     */
    public static void injectUpdateNameUseCase(MyLeaderBoardProfileViewModel instance, SearchLeaderBoardUseCase useCase){
        instance.updateMyLeaderBoardProfileNameUseCase = useCase;
    }

    /**
     * Sets the field that toggleOptedIn executes.
     */
    public static void injectUpdateOptedInUseCase(MyLeaderBoardProfileViewModel instance, UpdateOptInStatusUseCase useCase){
        instance.updateMyLeaderBoardProfileOptedInUseCase = useCase;
    }

    public static void injectClearProfileCacheUseCase(MyLeaderBoardProfileViewModel instance, FollowUserUseCase useCase){
        instance.clearProfileCacheUseCase = useCase;
    }
}
