package com.fentetix.trucker.presentation.settings;

import android.content.Intent;
import android.os.Bundle;

import app.ui.res.LayoutIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Allows to configure various options including
 * gm mode and no action days
 * @see SettingsFragment
 */
public final class TruckerSettingsActivity extends BaseActivity{

	/**
	 * The single shared launcher that starts this screen; the marker constructor is the only
	 * public way to create one.
	 */
	public static final Launcher launcher = new Launcher(null);


//###################################           INIT           ###################################

	/**
	 * Called when activity is created
	 * @param savedInstanceState saved state
	 */
	@Override 
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);

		// The content view must be set before a fragment is opened into it.
		setContentView(LayoutIds.b);
		// mask 14: all arguments after the fragment use their defaults
		openFragment(SettingsFragment.companion.newInstance(), false, null, null);
	}




//###################################        LAUNCHER          ###################################

	/**
	 * Launches this activity
	 * result returned with request code 10901
	 * Result is set with KEY_NO_ACTION_DAYS_CHANGED to signify that no action count has changed
	 * and KEY_GM_MODE_CHANGED flags to signify that gm mode has changed
	 */
	public static final class Launcher {

		private Launcher(){}

		public Launcher(DefaultConstructorMarker marker){
			this();
		}

		/**
		 * Used to start activity
		 * @param fragment fragment to start activity from
		 */
		public void launch(BaseFragment<?> fragment){
			// Uses the fragment's context, so the fragment must be attached when launch is called.
			Intent intent = new Intent(fragment.getContext(), TruckerSettingsActivity.class);
			// The result comes back to this fragment, not its activity, under request code 10901.
			fragment.startActivityForResult(intent, 10901);
		}
	}
}
