/*
 * Runs the gallery and camera actions of LeaderBoardSettingsFragment only when their runtime
 * permissions are held, and requests the permissions otherwise. Each entry point checks its
 * permission set and either calls the fragment action at once or requests the set, with code 0 for
 * gallery or 1 for camera. The fragment must forward the permission result to onPermissionResult,
 * which matches the code and runs the same action once all permissions in the set are granted.
 */
package com.fentetix.leaderboard.presentation.profile;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import permissions.dispatcher.PermissionUtils;

/**
 * Permission check methods for {@link LeaderBoardSettingsFragment}
 */
public final class PicturePermissions {
    private static final String[] GALLERY_PERMISSIONS;
    private static final String[] CAMERA_PERMISSIONS;

    static {
        GALLERY_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        // The camera set also includes storage, so a grant of CAMERA alone still fails
        // verifyPermissions.
        CAMERA_PERMISSIONS = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    }

    public static final void pickFromGalleryWithPermission(LeaderBoardSettingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$fetchPictureFromGalleryWithPermissionCheck");
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), GALLERY_PERMISSIONS)) {
            fragment.openGallery();
        } else {
            fragment.requestPermissions(GALLERY_PERMISSIONS, 0);
        }
    }


    /**
     * Request codes other than 0 and 1 are ignored. A refused gallery request does nothing. A
     * refused camera request calls requestStoragePermission only when no rationale should be shown
     * for the camera set.
     */
    public static final void onPermissionResult(LeaderBoardSettingsFragment fragment, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter(fragment, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        if (requestCode != 0) {
            if (requestCode == 1) {
                if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                    fragment.openCamera();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, (String[]) Arrays.copyOf(CAMERA_PERMISSIONS, CAMERA_PERMISSIONS.length))) {
                    fragment.requestStoragePermission();
                }
            }
        } else if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            fragment.openGallery();
        }
    }


    public static final void takePictureWithPermission(LeaderBoardSettingsFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "$this$takePictureFromCameraWithPermissionCheck");
        if (PermissionUtils.hasSelfPermissions(fragment.requireActivity(), CAMERA_PERMISSIONS)) {
            fragment.openCamera();
        } else {
            fragment.requestPermissions(CAMERA_PERMISSIONS, 1);
        }
    }
}
