package com.fentetix.leaderboard.presentation.profile;

import leaderboard.usecase.CheckLeaderBoardEnabledUseCase;
import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.GetCachedLeaderBoardUseCase;
import leaderboard.usecase.SearchLeaderBoardUseCase;
import leaderboard.usecase.UpdateOptInStatusUseCase;
import leaderboard.usecase.UploadAvatarUseCase;

/**
 * Field injectors for the view model. All of them must run before the constructor's loads use the
 * fields, which means the instance needs to be prepared before it is constructed.
 */
public final class MyLeaderBoardProfileViewModelInjector
implements f.a<MyLeaderBoardProfileViewModel> {

    public static void injectIsOptedInUseCase(MyLeaderBoardProfileViewModel instance, CheckLeaderBoardEnabledUseCase useCase){
        instance.isMyLeaderBoardProfileOptedInUseCase = useCase;
    }

    public static void injectGetMyLeaderBoardProfileUseCase(MyLeaderBoardProfileViewModel instance, GetCachedLeaderBoardUseCase useCase){
        instance.getMyLeaderBoardProfileUseCase = useCase;
    }

    public static void injectUpdateAvatarUseCase(MyLeaderBoardProfileViewModel instance, UploadAvatarUseCase useCase){
        instance.updateMyLeaderBoardProfileAvatarUseCase = useCase;
    }

    public static void injectUpdateNameUseCase(MyLeaderBoardProfileViewModel instance, SearchLeaderBoardUseCase useCase){
        instance.updateMyLeaderBoardProfileNameUseCase = useCase;
    }

    public static void injectUpdateOptedInUseCase(MyLeaderBoardProfileViewModel instance, UpdateOptInStatusUseCase useCase){
        instance.updateMyLeaderBoardProfileOptedInUseCase = useCase;
    }

    /**
     * The cache clearing field is injected but is not read anywhere in this view model.
     */
    public static void injectClearProfileCacheUseCase(MyLeaderBoardProfileViewModel instance, FollowUserUseCase useCase){
        instance.clearProfileCacheUseCase = useCase;
    }
}
