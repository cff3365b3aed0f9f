/*
 * Hosts the packages screens. Callers start it for a result and pass a PackagesMode extra, and
 * onCreate reads that mode back to choose the first fragment. CHANGE opens the package list, while
 * VIEW, a missing extra or a value of another type opens the package details screen.
 */
package com.fentetix.payment.presentation.packages;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ids3.LayoutIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import com.fentetix.payment.presentation.packages.details.PackageDetailsFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class PackagesActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    public static void start(BaseActivity activity, PackagesMode mode) {
        Companion.start(activity, mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityPackages);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // getExtras can be null when the intent carries no extras, so the lookup is guarded; a
        // stored value of any other type is then discarded by the instanceof check.
        Serializable serializable = extras != null ? extras.getSerializable("KEY_PACKAGES_MODE") : null;
        PackagesMode mode = serializable instanceof PackagesMode ? (PackagesMode) serializable : null;
        // Without a passed mode the screen opens in VIEW mode
        PackagesMode usedMode = mode == null ? PackagesMode.VIEW : mode;
        BaseFragment<?> fragment = usedMode == PackagesMode.CHANGE
                ? new PackagesFragment()
                : PackageDetailsFragment.Companion.newInstance$default(PackageDetailsFragment.Companion,
                usedMode, null, null, 4, null);
        openFragment(fragment, false, null, null);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both start methods use the same extra key that onCreate reads and request code 11601, so
         * callers get results under one code whichever entry point they use.
         */
        public final void start(BaseActivity activity, PackagesMode mode) {
            Intent intent = new Intent(activity, PackagesActivity.class);
            intent.putExtra("KEY_PACKAGES_MODE", mode);
            activity.startActivityForResult(intent, 11601);
        }

        /**
         * Starting through the fragment sends the result to that fragment's onActivityResult
         * instead of to its activity.
         */
        public final void startFromFragment(BaseFragment<?> fragment, PackagesMode mode) {
            Intent intent = new Intent(fragment.getContext(), PackagesActivity.class);
            intent.putExtra("KEY_PACKAGES_MODE", mode);
            fragment.startActivityForResult(intent, 11601);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
