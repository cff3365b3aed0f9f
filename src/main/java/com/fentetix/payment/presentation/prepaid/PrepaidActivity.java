/*
 * Hosts the prepaid top-up screen and chooses which fragment to show from the launching intent.
 * onCreate reads the KEY_IS_CLIPPER_CARD extra, creates either a ClipperCardFragment or a
 * PrepaidFragment, hands it the intent extras as its arguments and opens it. Results that reach
 * the activity are passed on to that fragment. The companion's two launchers build the intent with
 * a PrepaidMode extra and start the activity for a result.
 */
package com.fentetix.payment.presentation.prepaid;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ids3.LayoutIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import com.fentetix.payment.presentation.prepaid.autoreload.AutoReloadFragment;
import com.fentetix.payment.presentation.prepaid.clipper.ClipperCardFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidActivity extends BaseActivity {

    private AutoReloadFragment<?> currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_prepaid);

        // Defaults to false, so an intent from launchFromActivity, which never sets this flag,
        // gets a PrepaidFragment, while launchFromFragment sets it to true and gets a
        // ClipperCardFragment.
        boolean isClipperCard=getIntent().getBooleanExtra("KEY_IS_CLIPPER_CARD", false);
        currentFragment=isClipperCard? new ClipperCardFragment() : PrepaidFragment.FACTORY.create();
        if (currentFragment != null) {
            // Every intent extra, including KEY_PREPAID_MODE and the card flag, becomes the
            // fragment's argument bundle, so the fragment reads the mode from its arguments.
            currentFragment.setArguments(getIntent() != null ? getIntent().getExtras() : null);
        }
        if(currentFragment!=null)openFragment(currentFragment, false, null, null);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result whatever its request code, so the hosted fragment sees results for
        // activities it started through the host.
        if(currentFragment!=null) currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Put into the intent as a Serializable extra under KEY_PREPAID_MODE.
     */
    public enum PrepaidMode {
        TOP_UP,
        DEFAULT
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {

        private Companion() {
        }

        // default-argument bridge: bit 2 of the mask means the mode was omitted
        public static void launchFromFragment$default(Companion companion, BaseFragment baseFragment,
                                                      PrepaidMode prepaidMode, int mask, Object marker) {
            // For example, mask 2 selects DEFAULT even if a prepaidMode was passed, and mask 0
            // keeps the mode the caller gave.
            companion.launchFromFragment(baseFragment, (mask & 2) != 0 ? PrepaidMode.DEFAULT : prepaidMode);
        }

        public final void launchFromFragment(BaseFragment<?> baseFragment,
                                                PrepaidMode prepaidMode) {
            Intrinsics.checkNotNullParameter(baseFragment, "fragment");
            Intrinsics.checkNotNullParameter(prepaidMode, "mode");
            Intent intent = new Intent(baseFragment.getContext(), PrepaidActivity.class);
            intent.putExtra("KEY_PREPAID_MODE", prepaidMode);
            intent.putExtra("KEY_IS_CLIPPER_CARD", true);
            // Both launchers use the same request code 11201, so the caller cannot tell from the
            // code which launcher started the screen.
            baseFragment.startActivityForResult(intent, 11201);
        }

        public final void launchFromActivity(BaseActivity baseActivity,
                                                PrepaidMode prepaidMode) {
            Intrinsics.checkNotNullParameter(baseActivity, "activity");
            Intrinsics.checkNotNullParameter(prepaidMode, "mode");
            Intent intent = new Intent(baseActivity, PrepaidActivity.class);
            intent.putExtra("KEY_PREPAID_MODE", prepaidMode);
            baseActivity.startActivityForResult(intent, 11201);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
