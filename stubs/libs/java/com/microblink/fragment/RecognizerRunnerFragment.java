/*
 * Stand-in for BlinkID (com.microblink:blinkid, ID document scanning), which no registry here serves.
 * Only the members the app calls. No licence key is valid here: MicroblinkSDK refuses every key and
 * the scan fragment reports that refusal to the app's ScanResultListener.onUnrecoverableError; nothing
 * is ever recognized.
 */
package com.microblink.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.microblink.MicroblinkSDK;
import com.microblink.fragment.overlay.ScanningOverlay;
import com.microblink.view.recognition.RecognizerRunnerView;

/** Hosted by an activity that implements ScanningOverlayBinder. */
public class RecognizerRunnerFragment extends Fragment {
    private RecognizerRunnerView recognizerRunnerView;

    public interface ScanningOverlayBinder {
        ScanningOverlay getScanningOverlay();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A bare view with no camera, unlike BlinkID's fragment, which sets up a camera preview
        // here.
        recognizerRunnerView = new RecognizerRunnerView(inflater.getContext());
        return recognizerRunnerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The licence is checked when scanning would start; every key is refused.
        ((ScanningOverlayBinder) requireActivity()).getScanningOverlay().onUnrecoverableError(MicroblinkSDK.getLicenceError());
    }

    public RecognizerRunnerView getRecognizerRunnerView() {
        return recognizerRunnerView;
    }
}
