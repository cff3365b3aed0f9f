/*
 * Camera permission gate for ScanQrCodeFragment. initScannerWithPermissionCheck starts the scanner
 * at once if the camera permission is already granted, and otherwise requests it with request code
 * 0. After such a request, the scanner starts only if the fragment passes its permission result to
 * handleCameraPermissionResult. That method starts the scanner when every permission is granted
 * and hides it otherwise.
 */
package com.fentetix.qrcode.presentation;

import kotlin.jvm.internal.Intrinsics;

import permissions.dispatcher.PermissionUtils;

import java.util.Arrays;

public final class QrCodePermissionsKt {

    private static final String[] CAMERA_PERMISSIONS = {"android.permission.CAMERA"};

    public static final void initScannerWithPermissionCheck(ScanQrCodeFragment $this$initQrCodeScannerWithPermissionCheck) {
        Intrinsics.checkNotNullParameter($this$initQrCodeScannerWithPermissionCheck, "$this$initQrCodeScannerWithPermissionCheck");
        if (PermissionUtils.hasSelfPermissions($this$initQrCodeScannerWithPermissionCheck.requireActivity(), Arrays.copyOf(CAMERA_PERMISSIONS, CAMERA_PERMISSIONS.length))) {
            $this$initQrCodeScannerWithPermissionCheck.initScanner();
        } else {
            $this$initQrCodeScannerWithPermissionCheck.requestPermissions(CAMERA_PERMISSIONS, 0);
        }
    }

    public static final void handleCameraPermissionResult(ScanQrCodeFragment $this$onRequestPermissionsResult, int requestCode, int[] grantResults) {
        Intrinsics.checkNotNullParameter($this$onRequestPermissionsResult, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Results for any other request code are ignored, because 0 is the only code this file
        // sends.
        if (requestCode != 0) {
            return;
        }
        // A single denied entry in grantResults is enough to route to hideScanner.
        if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            $this$onRequestPermissionsResult.initScanner();
        } else {
            $this$onRequestPermissionsResult.hideScanner();
        }
    }
}
