package com.fentetix.qrcode.presentation;

import app.ui.state.Stateful;

import dagger.MembersInjector;

public final class EnterQrCodeFragment_MembersInjector implements MembersInjector<EnterQrCodeFragment> {
    /**
     * Sets the delegate that isQrCodeMode reads. It must be set before onViewCreated.
     */
    public static void injectQrCodeDelegate(EnterQrCodeFragment qrCodeFragment, Stateful stateful)
    {
        qrCodeFragment.qrCodeDelegate = stateful;
    }
}
