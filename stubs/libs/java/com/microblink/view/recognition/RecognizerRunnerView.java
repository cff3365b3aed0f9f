/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.view.recognition;

import android.content.Context;
import android.widget.FrameLayout;

/** The camera preview; the stand-in shows nothing and never scans. */
public class RecognizerRunnerView extends FrameLayout {
    private boolean paused;

    public RecognizerRunnerView(Context context) {
        super(context);
    }

    public void pauseScanning() {
        // Only sets a flag nothing reads; there is no scanning to pause.
        paused = true;
    }
}
