/*
 * Gates the parking photo camera behind the Android CAMERA runtime permission.
 * startCameraWithPermissionCheck resumes the camera at once when the permission is already held,
 * and otherwise asks for it with request code 0. onCameraPermissionResult resumes the camera only
 * when that request code comes back with every result granted.
 */
package com.fentetix.rental.presentation.parking;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

public final class CameraPermissionKt {
    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    // Request code 0 is used for the camera permission request.
    public static final void onCameraPermissionResult(ParkingPhotoFragment parkingPhotoFragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(parkingPhotoFragment, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // A denied result or any other request code leaves the camera untouched.
        if (requestCode == 0 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            parkingPhotoFragment.resumeCamera();
        }
    }

    public static final void startCameraWithPermissionCheck(ParkingPhotoFragment parkingPhotoFragment) {
        Intrinsics.checkNotNullParameter(parkingPhotoFragment, "$this$startCameraWithPermissionCheck");
        FragmentActivity requireActivity = parkingPhotoFragment.requireActivity();
        String[] permissions = CAMERA_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(requireActivity, Arrays.copyOf(permissions, permissions.length))) {
            parkingPhotoFragment.resumeCamera();
        } else {
            // The answer arrives later in onCameraPermissionResult, not here, so this code must
            // stay equal to the one checked there.
            parkingPhotoFragment.requestPermissions(permissions, 0);
        }
    }
}
