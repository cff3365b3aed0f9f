/*
 * Acts as a Dagger MembersInjector that sets LeaderBoardSettingsFragment.leaderBoardDelegate from
 * a Titled Provider. injectMembers calls get() once per fragment. injectDependency is a plain
 * field write and can also be called directly.
 */
package com.fentetix.leaderboard.presentation.profile;

import leaderboard.api.Titled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureSourceDialogInjector
implements MembersInjector<LeaderBoardSettingsFragment> {

    private final Provider<Titled> leaderBoardDelegateProvider;

    public PictureSourceDialogInjector(Provider<Titled> leaderBoardDelegateProvider) {
        this.leaderBoardDelegateProvider = leaderBoardDelegateProvider;
    }

    @Override
    public void injectMembers(LeaderBoardSettingsFragment instance) {
        injectDependency(instance, this.leaderBoardDelegateProvider.get());
    }

    public static void injectDependency(LeaderBoardSettingsFragment instance, Titled titleDelegate){
        instance.leaderBoardDelegate = titleDelegate;
    }
}
