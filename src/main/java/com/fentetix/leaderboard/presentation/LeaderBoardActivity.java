/*
 * Sets the leader board layout and opens a fresh LeaderBoardFragment in it. The activity also
 * scopes the LeaderBoardSharedViewModel that the fragment observes for refresh requests.
 */
package com.fentetix.leaderboard.presentation;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.modules.leaderboard.LeaderBoardLayoutIds;

/**
 * [LeaderBoardActivity] shows leader board information.
 */
public final class LeaderBoardActivity
		extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LeaderBoardLayoutIds.activityLeaderBoard);

		openFragment(LeaderBoardFragment.Companion.create(), false, null, null);
	}
}
