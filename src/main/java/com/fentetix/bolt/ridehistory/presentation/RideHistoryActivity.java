/*
 * Hosts a RideHistoryFragment inside the ride history layout.
 */
package com.fentetix.bolt.ridehistory.presentation;

import android.os.Bundle;

import app.ui.base.BaseActivity;
import ui.resources.LayoutIds;

public final class RideHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activityRideHistory);

        // The fragment is opened on every onCreate, including after recreation.
        openFragment(new RideHistoryFragment(), false, null, null);
    }
}
