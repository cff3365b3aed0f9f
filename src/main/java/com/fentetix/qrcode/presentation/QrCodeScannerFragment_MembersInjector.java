/*
 * Dagger field injector that sets ScanQrCodeFragment.qrCodeDelegate from its provider.
 * EnterQrCodeFragment receives the same Stateful type through its own injector, so the provider's
 * scope decides whether the two fragments share one instance.
 */
package com.fentetix.qrcode.presentation;

import app.ui.state.Stateful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeScannerFragment_MembersInjector implements MembersInjector<ScanQrCodeFragment> {
    private final Provider<Stateful> qrCodeDelegateProvider;

    public QrCodeScannerFragment_MembersInjector(Provider<Stateful> qrCodeDelegateProvider) {
        this.qrCodeDelegateProvider = qrCodeDelegateProvider;
    }

    @Override
    public void injectMembers(ScanQrCodeFragment instance) {
        injectQrCodeDelegate(instance, this.qrCodeDelegateProvider.get());
    }

    public static void injectQrCodeDelegate(ScanQrCodeFragment scanQrCodeFragment, Stateful stateful)
    {
        scanQrCodeFragment.qrCodeDelegate = stateful;
    }
}
