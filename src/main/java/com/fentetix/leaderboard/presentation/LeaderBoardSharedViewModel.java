/*
 * Activity-scoped channel through which any holder of this model asks LeaderBoardFragment to
 * reload. requestRefresh fires refreshEvent, and the fragment answers each event with a forced
 * refresh.
 */
package com.fentetix.leaderboard.presentation;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.extensions.LiveDataExtensionsKt;

/**
 * Activity-scoped refresh events for [LeaderBoardFragment].
 */
public final class LeaderBoardSharedViewModel
		extends BaseViewModel {

	private final SingleLiveEvent<Boolean> refreshEvent = new SingleLiveEvent<>();

	public LeaderBoardSharedViewModel(Application application) {
		super(application);
	}

	public final void requestRefresh() {
		LiveDataExtensionsKt.triggerUpdate(refreshEvent);
	}

	public final SingleLiveEvent<Boolean> getRefreshEvent() {
		return this.refreshEvent;
	}
}
