/*
 * Hosts the card-account screen by setting a container layout and placing a
 * ClipperCardAccountFragment in it without adding a back-stack entry. Callers open it through the
 * static Companion field's launch method, which starts it for a result.
 */
package com.fentetix.payment.presentation.clipper.account;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.resources.ids3.LayoutIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClipperCardAccountActivity extends BaseActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public final void launch(BaseActivity baseActivity) {
            Intrinsics.checkNotNullParameter(baseActivity, "activity");
            // The activity is started for a result with request code 12801, so the calling
            // activity can match the returned result by that code in its onActivityResult.
            baseActivity.startActivityForResult(new Intent(baseActivity, ClipperCardAccountActivity.class), 12801);
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        // The last three arguments are the defaults (no back stack, no tag, no shared views).
        openFragment(new ClipperCardAccountFragment(), false, null, null);
    }
}
