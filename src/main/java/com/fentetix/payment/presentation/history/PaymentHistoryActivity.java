/*
 * Fills LayoutIds.activityLayout and places a new PaymentHistoryTabsFragment in it through
 * BaseActivity.openFragment; the screen has no view model or state of its own.
 */
package com.fentetix.payment.presentation.history;

import android.content.Intent;
import android.os.Bundle;

import app.resources.ids3.LayoutIds;
import app.ui.base.BaseActivity;

import com.fentetix.payment.presentation.historytabs.PaymentHistoryTabsFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hosts PaymentHistoryTabsFragment as its only content.
 */
public final class PaymentHistoryActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        /**
         * A plain startActivity with no extras, so the screen needs nothing from its caller and
         * returns no result.
         */
        public final void start(BaseActivity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, PaymentHistoryActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        openFragment(new PaymentHistoryTabsFragment(), false, null, null);
    }
}
