/*
 * Exposes the current user's leaderboard profile and opt-in flag to the UI as LiveData, and passes
 * name, avatar and opt-in changes to injected use cases. The constructor starts two async loads:
 * the profile, handled as a Maybe, fills profileLiveData, and the opt-in check, a Single, fills
 * optedInLiveData. Failures of either load are only logged, by ProfileErrorLogger or
 * OptedInErrorLogger. Each update method runs its use case and on success replaces profileLiveData
 * with the returned profile. Name and avatar updates are wrapped in withLoadingSingle; the opt-in
 * toggle is not.
 */
package com.fentetix.leaderboard.presentation.profile;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.fentetix.bolt.domain.exceptions.ResponseException;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import app.core.leaderboard.ResourceIds;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import leaderboard.usecase.CheckLeaderBoardEnabledUseCase;
import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.GetCachedLeaderBoardUseCase;
import leaderboard.usecase.SearchLeaderBoardUseCase;
import leaderboard.usecase.UpdateOptInStatusUseCase;
import leaderboard.usecase.UploadAvatarUseCase;

public final class MyLeaderBoardProfileViewModel extends BaseViewModel {
    /**
     * Executed by loadProfile, whose result is subscribed to as a Maybe.
     */
    public GetCachedLeaderBoardUseCase getMyLeaderBoardProfileUseCase;

    public CheckLeaderBoardEnabledUseCase isMyLeaderBoardProfileOptedInUseCase;

    public UpdateOptInStatusUseCase updateMyLeaderBoardProfileOptedInUseCase;

    /**
     * Executed by updateName with a SearchParams built from the new name.
     */
    public SearchLeaderBoardUseCase updateMyLeaderBoardProfileNameUseCase;

    public UploadAvatarUseCase updateMyLeaderBoardProfileAvatarUseCase;

    public FollowUserUseCase clearProfileCacheUseCase;

    /**
     * Holds the last profile delivered by the initial load or by any successful update; each
     * success overwrites it.
     */
    private final MutableLiveData<LeaderBoardProfileDto> profileLiveData = new MutableLiveData<>();
    /**
     * Filled by the initial opt-in check and reset by toggleOptedIn when its request fails.
     */
    private final MutableLiveData<Boolean> optedInLiveData = new MutableLiveData<>();

    public MyLeaderBoardProfileViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        loadProfile();
        loadOptedInStatus();
    }


    /**
     * A delivered profile is posted to profileLiveData. An error only reaches ProfileErrorLogger
     * and leaves the LiveData untouched.
     */
    private void loadProfile() {
        BaseViewModel.subscribeMaybe$default(
                this,
                RxKt.subscribeMaybeAsync(this.getMyLeaderBoardProfileUseCase.execute()),
                0,
                new Function1<LeaderBoardProfileDto, Unit>() {
                    @Override
                    public Unit invoke(LeaderBoardProfileDto leaderBoardProfileDto) {
                        onProfile(leaderBoardProfileDto);
                        return Unit.INSTANCE;
                    }

                    public final void onProfile(LeaderBoardProfileDto leaderBoardProfileDto) {
                        Intrinsics.checkNotNullParameter(leaderBoardProfileDto, "profile");
                        MyLeaderBoardProfileViewModel.this.getProfileLiveData().setValue(leaderBoardProfileDto);
                    }
                },
                ProfileErrorLogger.INSTANCE,
                1,
                null
        );
    }

    /**
     * Uses the same pattern for the opt-in check: the Boolean result is posted to optedInLiveData,
     * and errors go only to OptedInErrorLogger.
     */
    private void loadOptedInStatus() {
        BaseViewModel.subscribeSingle$default(
                this,
                RxKt.subscribeSingleAsync(this.isMyLeaderBoardProfileOptedInUseCase.execute()),
                0,
                new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean optedIn) {
                        onOptedIn(optedIn);
                        return Unit.INSTANCE;
                    }

                    public final void onOptedIn(boolean optedIn) {
                        MyLeaderBoardProfileViewModel.this.getOptedInLiveData().setValue(optedIn);
                    }
                },
                OptedInErrorLogger.INSTANCE,
                1,
                null
        );
    }


    public MutableLiveData<LeaderBoardProfileDto> getProfileLiveData() {
        return this.profileLiveData;
    }

    public MutableLiveData<Boolean> getOptedInLiveData() {
        return this.optedInLiveData;
    }



    /**
     * optedIn is the state the UI currently shows, and the request asks for its opposite. For
     * example, toggleOptedIn(true) sends OptInParams(false). On success the returned profile
     * replaces profileLiveData and optedInLiveData is not touched. On failure optedInLiveData is
     * set back to true so the UI reverts, and the error goes to errorLiveData.
     */
    public void toggleOptedIn(final boolean optedIn) {
        UpdateOptInStatusUseCase.OptInParams optInParams = new UpdateOptInStatusUseCase.OptInParams(!optedIn);
        // Unlike updateName and updateAvatar, this call is not wrapped in withLoadingSingle and
        // supplies its own error handler.
        subscribeSingle(
                RxKt.subscribeSingleAsync(this.updateMyLeaderBoardProfileOptedInUseCase.execute(optInParams)),
                ResourceIds.optInUpdate,
                new Function1<LeaderBoardProfileDto, Unit>() {
                    @Override
                    public Unit invoke(LeaderBoardProfileDto leaderBoardProfileDto) {
                        onProfile(leaderBoardProfileDto);
                        return Unit.INSTANCE;
                    }

                    public final void onProfile(LeaderBoardProfileDto leaderBoardProfileDto) {
                        Intrinsics.checkNotNullParameter(leaderBoardProfileDto, "profile");
                        MyLeaderBoardProfileViewModel.this.getProfileLiveData().setValue(leaderBoardProfileDto);
                    }
                },
                new Function1<Throwable, Unit>() {

                    @Override
                    public Unit invoke(Throwable throwable) {
                        onError(throwable);
                        return Unit.INSTANCE;
                    }

                    public final void onError(Throwable throwable) {
                        Intrinsics.checkNotNullParameter(throwable, "it");
                        MyLeaderBoardProfileViewModel.this.getOptedInLiveData().setValue(optedIn);
                        // Posting requires the failure to be a ResponseException, because of the
                        // cast.
                        MyLeaderBoardProfileViewModel.this.getErrorLiveData().setValue((ResponseException) throwable);
                    }
                }
        );
    }


    /**
     * Runs under withLoadingSingle with the ResourceIds.profileUpdate id and posts the returned
     * profile on success. No error handler of its own is passed.
     */
    public void updateName(String newName) {
        Intrinsics.checkNotNullParameter(newName, "newName");
        subscribeSingle$default(
                this,
                withLoadingSingle(this.updateMyLeaderBoardProfileNameUseCase.execute(new SearchLeaderBoardUseCase.SearchParams(newName))),
                ResourceIds.profileUpdate,
                new Function1<LeaderBoardProfileDto, Unit>() {

                    public Unit invoke(LeaderBoardProfileDto leaderBoardProfileDto) {
                        onProfile(leaderBoardProfileDto);
                        return Unit.INSTANCE;
                    }

                    public final void onProfile(LeaderBoardProfileDto leaderBoardProfileDto) {
                        Intrinsics.checkNotNullParameter(leaderBoardProfileDto, "profile");
                        MyLeaderBoardProfileViewModel.this.getProfileLiveData().setValue(leaderBoardProfileDto);
                    }
                },
                null,
                4,
                null
        );
    }

    /**
     * Works the same way as updateName with the same ResourceIds.profileUpdate id, but wraps the
     * file in UploadAvatarParams.
     */
    public void updateAvatar(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        subscribeSingle$default(
                this,
                withLoadingSingle(this.updateMyLeaderBoardProfileAvatarUseCase.execute(new UploadAvatarUseCase.UploadAvatarParams(file))),
                ResourceIds.profileUpdate,
                new Function1<LeaderBoardProfileDto, Unit>() {
                    @Override
                    public Unit invoke(LeaderBoardProfileDto leaderBoardProfileDto) {
                        onProfile(leaderBoardProfileDto);
                        return Unit.INSTANCE;
                    }

                    public final void onProfile(LeaderBoardProfileDto leaderBoardProfileDto) {
                        Intrinsics.checkNotNullParameter(leaderBoardProfileDto, "profile");
                        MyLeaderBoardProfileViewModel.this.getProfileLiveData().setValue(leaderBoardProfileDto);
                    }
                },
                null,
                4,
                null
        );
    }
}
