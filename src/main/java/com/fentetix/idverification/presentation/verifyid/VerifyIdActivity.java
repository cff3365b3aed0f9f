/*
 * Hosts VerifyIdFragment and gives it the launching intent's extras as arguments, so the chosen
 * VerificationType reaches it under "EXTRA_VERIFICATION_TYPE". Launcher starts it for result with
 * request code 11001, either from an activity or from a fragment.
 */
package com.fentetix.idverification.presentation.verifyid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import e.c.resources.LayoutIds;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * [VerifyIdActivity] allows user to [VerifyIdActivity.Launcher.start] ID verification and get result.
 */
public final class VerifyIdActivity
		extends BaseActivity {

	/**
	 * Sent as a Serializable intent extra, which an enum supports without extra code.
	 */
	public enum VerificationType {
		DEFAULT,
		ADDITIONAL_RIDER
	}

	public static final Launcher Companion = new Launcher(null);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(LayoutIds.emptyStateLayout);

		VerifyIdFragment fragment = VerifyIdFragment.Companion.newInstance();

		Intent intent = getIntent();
		// getExtras returns null when the intent carries no extras; the Launcher methods always
		// add the type, so a fragment started through them receives it.
		fragment.setArguments(intent.getExtras());

		Unit unit = Unit.INSTANCE;

		openFragment(fragment, false, null, null);
	}

	public static final class Launcher {
		private Launcher() {
		}

		/**
		 * The result comes back to this activity's onActivityResult with request code 11001.
		 */
		public final void start(Activity activity, VerificationType type) {
			Intent intent = new Intent(activity, VerifyIdActivity.class);
			intent.putExtra("EXTRA_VERIFICATION_TYPE", type);

			activity.startActivityForResult(intent, 11001);
		}

		// Uses VerificationType.DEFAULT when bit 2 of the mask is set.
		public static void startDefault(Launcher launcher, Activity activity, VerificationType type, int mask, Object marker) {
			// Example: mask 3 gives 3 & 2 = 2, so the passed type is replaced by DEFAULT; mask 1
			// gives 0, so the passed type is kept.
			if ((mask & 2) != 0) {
				type = VerificationType.DEFAULT;
			}

			launcher.start(activity, type);
		}

		/**
		 * Uses the same extra and request code as start, but the result is delivered to the
		 * fragment instead of its activity.
		 */
		public final void startFromFragment(BaseFragment<?> fragment, VerificationType type) {
			Intent intent = new Intent(fragment.getContext(), VerifyIdActivity.class);
			intent.putExtra("EXTRA_VERIFICATION_TYPE", type);

			fragment.startActivityForResult(intent, 11001);
		}

		public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
