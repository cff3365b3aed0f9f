package com.fentetix.qrcode.presentation;

import app.ui.state.Stateful;

import dagger.MembersInjector;

public final class QrCodeScannerFragment_MembersInjector implements MembersInjector<ScanQrCodeFragment> {
    public static void injectQrCodeDelegate(ScanQrCodeFragment scanQrCodeFragment, Stateful stateful)
    {
        // Sets the delegate used by the scanning fragment. The injected instance must be in place
        // before that fragment reads it.
        scanQrCodeFragment.qrCodeDelegate = stateful;
    }
}
