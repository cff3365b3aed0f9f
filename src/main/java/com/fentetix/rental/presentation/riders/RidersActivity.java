/*
 * Hosts the rider picker. The launcher starts it for a result from a fragment under request code
 * 10701, and onCreate shows a new RidersFragment. That fragment sets the activity's result and
 * finishes it when a rider is chosen.
 */
package com.fentetix.rental.presentation.riders;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.common.rental.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RidersActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_riders);
        openFragment(RidersFragment.launcher.create(), false, null, null);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(BaseFragment<?> baseFragment) {
            Intrinsics.checkNotNullParameter(baseFragment, "fragment");
            // The caller receives the picked rider under KEY_RIDER with request code 10701.
            baseFragment.startActivityForResult(new Intent(baseFragment.getContext(), RidersActivity.class), 10701);
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
