package com.fentetix.leaderboard.presentation.profile;

import leaderboard.api.Titled;

/**
 * Member injector that puts the title delegate into the settings fragment.
 */
public final class PictureSourceDialogInjector
implements f.a<LeaderBoardSettingsFragment> {

    public static void injectDependency(LeaderBoardSettingsFragment instance, Titled titleDelegate){
        instance.leaderBoardDelegate = titleDelegate;
    }
}
