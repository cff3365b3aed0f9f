/*
 * A ViewState that opens one fixed activity class, either from an activity through an explicit
 * Intent or from a fragment through NavigationKt.start.
 */
package e.c.d.b.navigation;

import android.content.Intent;

import app.state.view.ViewState;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.ext.NavigationKt;

public class ScreenLauncher implements ViewState {

	private final Class<?> activityClass;

	public ScreenLauncher(Class<?> activityClass) {
		this.activityClass = activityClass;
	}

	/**
	 * Leaves activityClass null, so both launch methods throw IllegalStateException unless a
	 * subclass overrides them.
	 */
	public ScreenLauncher() {
		this(null);
	}

	public void launch(BaseActivity activity) {
		if (activityClass != null) {
			Intent intent = new Intent(activity, activityClass);
			activity.startActivity(intent);
		} else {
			throw new IllegalStateException("Pass an activity class to the constructor or override the launch method");
		}
	}

	public void launchFragment(BaseFragment<?> fragment) {
		if (activityClass != null) {
			NavigationKt.start(fragment, activityClass);
		} else {
			throw new IllegalStateException("Pass an activity class to the constructor or override the launch method");
		}
	}
}
