/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.fragment.overlay;

public interface ScanningOverlay {
    /** Called by the scan fragment when scanning cannot run (here: the refused licence). */
    void onUnrecoverableError(Throwable throwable);
}
