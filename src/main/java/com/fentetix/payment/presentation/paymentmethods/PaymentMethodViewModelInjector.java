/*
 * Dagger members injector for PaymentMethodViewModel. injectMembers takes one value from each
 * provider and writes it into the view model's public fields, the bucks action first and then the
 * payment-methods use case. The static helpers let callers set either field on its own. The
 * providers are queried on every injectMembers call, so whether values are shared depends on their
 * bindings.
 */
package com.fentetix.payment.presentation.paymentmethods;

import app.payment.usecase.PaymentMethodsUseCase;
import app.state.view.callback.OnStateChanged;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodViewModelInjector implements MembersInjector<PaymentMethodViewModel> {
    private final Provider<OnStateChanged> featureBucksActionProvider;
    private final Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider;

    public PaymentMethodViewModelInjector(
            Provider<OnStateChanged> featureBucksActionProvider,
            Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider) {
        this.featureBucksActionProvider = featureBucksActionProvider;
        this.loadPaymentMethodsUseCaseProvider = loadPaymentMethodsUseCaseProvider;
    }

    @Override
    public void injectMembers(PaymentMethodViewModel instance) {
        injectFeatureBucksAction(instance, this.featureBucksActionProvider.get());
        injectLoadPaymentMethodsUseCase(instance, this.loadPaymentMethodsUseCaseProvider.get());
    }

    public static void injectFeatureBucksAction(PaymentMethodViewModel paymentMethodViewModel, OnStateChanged onStateChanged) {
        paymentMethodViewModel.featureBucksAction = onStateChanged;
    }

    public static void injectLoadPaymentMethodsUseCase(PaymentMethodViewModel paymentMethodViewModel, PaymentMethodsUseCase paymentMethodsUseCase) {
        paymentMethodViewModel.loadPaymentMethodsUseCase = paymentMethodsUseCase;
    }
}
