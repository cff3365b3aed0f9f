/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink;

import android.content.Context;

import com.microblink.licence.exception.InvalidLicenceKeyException;

public final class MicroblinkSDK {
    private static InvalidLicenceKeyException licenceError = new InvalidLicenceKeyException("No licence key set");

    private MicroblinkSDK() {
    }

    /**
     * Both arguments are ignored and every call stores a refusal, unlike BlinkID, which checks the
     * key.
     */
    public static void setLicenseKey(String licenseKey, Context context) {
        licenceError = new InvalidLicenceKeyException("Invalid licence key");
    }

    public static void setShowTrialLicenseWarning(boolean show) {
    }

    /** The refusal of the key set last; the scan fragment reports it when it starts. */
    public static InvalidLicenceKeyException getLicenceError() {
        return licenceError;
    }
}
