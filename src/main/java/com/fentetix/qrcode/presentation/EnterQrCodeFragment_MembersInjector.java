/*
 * Dagger field injector that assigns a Stateful from its provider to
 * EnterQrCodeFragment.qrCodeDelegate. The fragment reads this delegate to choose between automatic
 * entry and button-confirmed entry of a code.
 */
package com.fentetix.qrcode.presentation;

import app.ui.state.Stateful;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterQrCodeFragment_MembersInjector implements MembersInjector<EnterQrCodeFragment> {
    private final Provider<Stateful> qrCodeDelegateProvider;

    public EnterQrCodeFragment_MembersInjector(Provider<Stateful> qrCodeDelegateProvider) {
        this.qrCodeDelegateProvider = qrCodeDelegateProvider;
    }

    @Override
    public void injectMembers(EnterQrCodeFragment instance) {
        injectQrCodeDelegate(instance, this.qrCodeDelegateProvider.get());
    }

    public static void injectQrCodeDelegate(EnterQrCodeFragment qrCodeFragment, Stateful stateful)
    {
        qrCodeFragment.qrCodeDelegate = stateful;
    }
}
