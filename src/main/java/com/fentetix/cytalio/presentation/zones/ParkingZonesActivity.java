/*
 * Hosts the parking zones screen in one of two modes. The nested Launcher builds an Intent with
 * the mode, and from an activity also the unlock data, then starts this activity for a result with
 * request code 12201. onCreate creates the fragment and hands it the whole extras bundle as its
 * arguments, so the fragment reads the same keys the Launcher wrote. The fragment, not this
 * activity, sets the result and finishes.
 */
package com.fentetix.cytalio.presentation.zones;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.mobility.cytalio.ParkingZonesLayoutIds;

import com.fentetix.bolt.domain.model.rental.UnlockData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingZonesActivity extends BaseActivity {
    public static final ParkingZonesActivity.Launcher launcher = new ParkingZonesActivity.Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ParkingZonesLayoutIds.parkingZonesActivityLayout);
        ParkingZonesFragment fragment = ParkingZonesFragment.factory.create();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // The extras become the fragment's arguments unchanged; the fragment reads
        // KEY_PARKING_ZONES_MODE from them and, outside DEFAULT mode, returns them as its result
        // data, so these keys must stay in step with the Launcher.
        fragment.setArguments(intent.getExtras());
        openFragment(fragment, false, null, null);
    }

    public static final class Launcher {

        private Launcher() {
        }

        public final void startForResult(BaseActivity activity, ParkingZonesMode mode, UnlockData unlockData) {
            Intent intent = new Intent(activity, ParkingZonesActivity.class);
            intent.putExtra("KEY_PARKING_ZONES_MODE", mode);
            intent.putExtra("KEY_UNLOCK_DATA", unlockData);
            activity.startActivityForResult(intent, 12201);
        }

        /**
         * Puts no unlock data in the Intent, and because the fragment starts it, the result
         * arrives in that fragment's onActivityResult under request code 12201.
         */
        public final void startFromFragment(BaseFragment<?> fragment, ParkingZonesMode mode) {
            Intent intent = new Intent(fragment.getContext(), ParkingZonesActivity.class);
            intent.putExtra("KEY_PARKING_ZONES_MODE", mode);
            fragment.startActivityForResult(intent, 12201);
        }

        /**
         * Only used to build the static launcher instance; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

    }
}
