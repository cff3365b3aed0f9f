/*
 * Hosts the bucks screen. The companion starts this activity for a result from a fragment, and
 * onCreate sets the layout and shows a fresh BucksFragment as its content.
 */
package com.fentetix.promocode.presentation;

import android.content.Intent;
import android.os.Bundle;

import app.bucks.res.ResLayout;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BucksActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResLayout.bucksLayout);
        openFragment(BucksFragment.Companion.create(), false, null, null);
    }

    public final static class Companion
    {
        private Companion() {}

        public final void start(BaseFragment<?> fragment)
        {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            // The outcome comes back to this fragment's onActivityResult with request code 10601,
            // not to the activity that hosts the fragment.
            fragment.startActivityForResult(new Intent(fragment.getContext(), BucksActivity.class), 10601);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
