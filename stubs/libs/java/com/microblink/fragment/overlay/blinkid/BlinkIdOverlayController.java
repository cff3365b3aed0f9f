/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.fragment.overlay.blinkid;

import com.microblink.entities.recognizers.RecognizerBundle;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.ScanResultListener;

public class BlinkIdOverlayController implements ScanningOverlay {
    private final RecognizerBundle recognizerBundle;
    private final ScanResultListener scanResultListener;

    public BlinkIdOverlayController(RecognizerBundle recognizerBundle, ScanResultListener scanResultListener) {
        this.recognizerBundle = recognizerBundle;
        this.scanResultListener = scanResultListener;
    }

    @Override
    public void onUnrecoverableError(Throwable throwable) {
        // Only forwards errors; onScanningDone is never called, unlike BlinkID, which reports
        // finished scans to the listener.
        scanResultListener.onUnrecoverableError(throwable);
    }
}
