/*
 * Hosts the booster history screen: on creation it sets the activity layout and then opens a
 * BoosterHistoryFragment.
 */
package com.fentetix.trucker.presentation.history;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.ui.res.LayoutIds;

public final class BoosterHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before openFragment is called, so the view hierarchy exists when the
        // fragment is opened.
        setContentView(LayoutIds.boosterHistoryActivity);
        BaseFragment fragment = new BoosterHistoryFragment();

        openFragment(fragment, false, null, null);
    }
}
