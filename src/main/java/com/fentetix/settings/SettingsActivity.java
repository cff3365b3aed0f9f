/*
 * Opens the settings screen. The companion starts it for a result from either an activity or a
 * fragment, and onCreate sets the settings layout before opening the settings fragment.
 */
package com.fentetix.settings;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public final void start(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Both starters use the same request code, 10801, so callers match the result by that
            // number; the fragment variant starts it through the fragment rather than its
            // activity.
            activity.startActivityForResult(new Intent(activity, SettingsActivity.class), 10801);
        }

        public final void startFromFragment(BaseFragment<?> fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            fragment.startActivityForResult(new Intent(fragment.getContext(), SettingsActivity.class), 10801);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activitySettings);
        openFragment(SettingsFragment.Companion.newInstance(), false, null, null);
    }
}
