/*
 * Hosts the device list screen. start packs the device ids into an ArrayList extra under
 * "KEY_DEVICE_IDS" and launches this activity for a result from a fragment. onCreate sets the
 * layout and shows a DevicesFragment whose arguments are this activity's intent extras, so the
 * fragment reads the ids under the same key.
 */
package com.fentetix.cytalio.presentation.devices;

import android.content.Intent;
import android.os.Bundle;

import app.mobility.cytalio.LayoutIds;
import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CytaLioDevicesActivity
extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    // Kotlin callers cannot reach the Companion field past the nested class of the same name.
    public static void start(BaseFragment<?> fragment, List<Long> deviceIds) {
        Companion.start(fragment, deviceIds);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(LayoutIds.activity_parking_hub_devices);
        DevicesFragment devicesFragment = DevicesFragment.Companion.newInstance();
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The extras are passed on unchanged, which is how the fragment finds the ids. A launch
        // without extras gives the fragment null arguments, and it then shows the empty state.
        devicesFragment.setArguments(intent.getExtras());
        openFragment(devicesFragment, false, null, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(BaseFragment<?> baseFragment, List<Long> deviceIds) {
            Intrinsics.checkNotNullParameter(baseFragment, "fragment");
            Intrinsics.checkNotNullParameter(deviceIds, "deviceIds");
            Intent intent = new Intent(baseFragment.getContext(), CytaLioDevicesActivity.class);
            // Copying the ids into an ArrayList stores the extra as a Serializable, which
            // DevicesFragment.onCreate reads back with getSerializable.
            intent.putExtra("KEY_DEVICE_IDS", new ArrayList<Long>(deviceIds));
            // The result is delivered to the calling fragment's onActivityResult under request
            // code 12301.
            baseFragment.startActivityForResult(intent, 12301);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
