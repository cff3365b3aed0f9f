/*
 * Hosts the parking photo screen. The launcher starts it for a result from a fragment, with the
 * bike QR code as an extra. onCreate passes all intent extras on as the arguments of a freshly
 * created ParkingPhotoFragment before showing it.
 */
package com.fentetix.rental.presentation.parking;

import android.content.Intent;
import android.os.Bundle;

import app.ui.base.BaseActivity;
import app.ui.base.BaseFragment;
import app.common.rental.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ParkingPhotoActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher(null);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parking_photo);
        ParkingPhotoFragment takePhotoFragment = ParkingPhotoFragment.Factory.create();
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        // Hands the whole extras bundle, including KEY_RIDE_QR, to the fragment as its arguments.
        takePhotoFragment.setArguments(intent.getExtras());
        openFragment(takePhotoFragment, false, null, null);
    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {
    }

    public static final class Launcher {
        private Launcher() {
        }

        public final void start(BaseFragment<?> baseFragment, String bikeQr) {
            Intrinsics.checkNotNullParameter(baseFragment, "fragment");
            Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
            Intent intent = new Intent(baseFragment.getContext(), ParkingPhotoActivity.class);
            intent.putExtra("KEY_RIDE_QR", bikeQr);
            // The calling fragment receives this activity's result under request code 3001.
            baseFragment.startActivityForResult(intent, 3001);
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
