package com.fentetix.payment.presentation.clipper.info;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.resources.ids3.LayoutIds;

/**
 * Hosts ClipperCardInfoFragment as its only content.
 */
public final class ClipperCardInfoActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityLayout);
        // The last three arguments are the defaults (no back stack, no tag, no shared views).
        openFragment(new ClipperCardInfoFragment(), false, null, null);
    }
}
