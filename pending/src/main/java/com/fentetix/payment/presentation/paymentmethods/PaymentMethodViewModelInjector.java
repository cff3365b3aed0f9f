package com.fentetix.payment.presentation.paymentmethods;

import app.payment.usecase.PaymentMethodsUseCase;
import app.state.view.callback.OnStateChanged;

import f.MembersInjector;

/**
 * Sets the public fields directly, so they must stay non-private for these setters to compile.
 */
public final class PaymentMethodViewModelInjector implements MembersInjector<PaymentMethodViewModel> {
    public static void injectFeatureBucksAction(PaymentMethodViewModel paymentMethodViewModel, OnStateChanged onStateChanged) {
        paymentMethodViewModel.featureBucksAction = onStateChanged;
    }

    public static void injectLoadPaymentMethodsUseCase(PaymentMethodViewModel paymentMethodViewModel, PaymentMethodsUseCase paymentMethodsUseCase) {
        paymentMethodViewModel.loadPaymentMethodsUseCase = paymentMethodsUseCase;
    }
}
