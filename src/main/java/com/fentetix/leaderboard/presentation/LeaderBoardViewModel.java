/*
 * Loads leader board data through ForceRefreshLeaderBoardUseCase and publishes a display list: the
 * profiles, then a placeholder entry, then the current user when not already among them. The first
 * load runs from the constructor without forcing a refresh; refreshLeaderBoard reloads with
 * forceRefresh set. followUser sends a follow or unfollow request whose failures are only logged.
 * openUserSearch posts a LeaderBoardScreenFactory state to the event bus.
 */
package com.fentetix.leaderboard.presentation;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.modules.leaderboard.ErrorIds;
import leaderboard.screen.LeaderBoardScreenFactory;
import leaderboard.usecase.FollowUserUseCase;
import leaderboard.usecase.ForceRefreshLeaderBoardUseCase;

import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardData;
import com.fentetix.bolt.domain.model.leaderboard.LeaderBoardProfileDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

public final class LeaderBoardViewModel
		extends BaseViewModel {

	public static final Companion Companion = new Companion(null);

	/**
	 * Observed by LeaderBoardFragment, which splits each value into a pedestal part and a list
	 * part.
	 */
	private final MutableLiveData<List<LeaderBoardProfileDto>> leaderBoardItems = new MutableLiveData<>();

	public LeaderBoardViewModel(Application application) {
		super(application);

		loadLeaderBoard(false);
	}

	/**
	 * Both use cases are public fields filled by LeaderBoardViewModelInjector.
	 */
	public ForceRefreshLeaderBoardUseCase getLeaderBoardUseCase;

	public FollowUserUseCase followUserUseCase;


	public final MutableLiveData<List<LeaderBoardProfileDto>> getLeaderBoardItems() {
		return this.leaderBoardItems;
	}

	// Placeholder entry added between the listed profiles and the current user's own entry.
	private final LeaderBoardProfileDto createPlaceholderItem() {
		// A new instance is built for each load, so separate loads never share this entry.
		return new LeaderBoardProfileDto(-1122, "", -1, "", -1, "");
	}

	/**
	 * Returns the current user's profile, marked as highlighted, when it is not among the listed profiles.
	 */
	private final LeaderBoardProfileDto findCurrentUser(LeaderBoardData data) {
		// Example: profiles with user ids 4, 7 and 9 and an own id of 12 leave isListed false, so
		// the own profile is returned with its highlighted flag set. With an own id of 7 the loop
		// stops at the second profile and null is returned; a missing own profile also gives null.
		boolean isListed = false;
		for (LeaderBoardProfileDto profile : data.getProfiles()) {
			LeaderBoardProfileDto myProfile = data.getMyProfile();
			if (myProfile != null && profile.getUserId() == myProfile.getUserId()) {
				isListed = true;
				break;
			}
		}

		LeaderBoardProfileDto user = null;
		if (!isListed) {
			LeaderBoardProfileDto myProfile = data.getMyProfile();

			if (myProfile != null) {
				// The flag is set on the object returned by getMyProfile itself; no copy is made
				// here.
				myProfile.setHighlighted(true);
				user = myProfile;
			}

		}

		return user;
	}

	private final void loadLeaderBoard(boolean forceRefresh) {

		ForceRefreshLeaderBoardUseCase useCase = getLeaderBoardUseCase;

		// forceRefresh is false for the first load and true when called from refreshLeaderBoard.
		Single<LeaderBoardData> single = useCase.execute(new ForceRefreshLeaderBoardUseCase.RefreshParams(forceRefresh));
		single = withLoadingSingle(single);

		final class LeaderBoardLoadHandler extends Lambda implements Function1 {
			public final void handleData(LeaderBoardData data) {
				// Example: 10 profiles and an unlisted current user give 12 entries: the profiles,
				// the placeholder, then the user. If the user is listed, the 11 entries end with
				// the placeholder.
				LeaderBoardProfileDto currentUser = findCurrentUser(data);
				MutableLiveData<List<LeaderBoardProfileDto>> liveData = getLeaderBoardItems();
				List<LeaderBoardProfileDto> list = new ArrayList<>();

				list.addAll(data.getProfiles());


				list.add(createPlaceholderItem());

				if (currentUser != null) {
					list.add(currentUser);
				}

				Unit unit = Unit.INSTANCE;
				liveData.setValue(list);
			}

			@Override
			public Object invoke(Object data) {
				handleData((LeaderBoardData)data);
				return Unit.INSTANCE;
			}

			LeaderBoardLoadHandler() {
				super(1);
			}
		}

		LeaderBoardLoadHandler loadHandler = new LeaderBoardLoadHandler();
		// ErrorIds.loadError is passed as the error message resource for a failed load.
		BaseViewModel.subscribeSingle$default(this, single, ErrorIds.loadError, loadHandler, null, 4, null);

	}

	/**
	 * Builds params for the given user and follow state. Failures go to FollowErrorHandler, which
	 * logs them; no success callback is passed, so nothing is reloaded after a follow.
	 */
	public final void followUser(int userId, boolean toFollow) {
		FollowUserUseCase.FollowUserParams params = new FollowUserUseCase.FollowUserParams(userId, toFollow);
		FollowUserUseCase useCase = followUserUseCase;

		Completable completable = RxKt.subscribeCompletableAsync(useCase.execute(params));
		BaseViewModel.subscribeCompletable$default(this, completable, 0, null, FollowErrorHandler.INSTANCE, 3, null);
	}

	/**
	 * Navigation happens by setting the event bus state to a new LeaderBoardScreenFactory.
	 */
	public final void openUserSearch() {
		getEventBus().setState(new LeaderBoardScreenFactory());
	}

/**
 * Same load path as the constructor, but asks the use case to force a refresh.
 */
public final void refreshLeaderBoard() {
    loadLeaderBoard(true);
    }

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

    }
}
