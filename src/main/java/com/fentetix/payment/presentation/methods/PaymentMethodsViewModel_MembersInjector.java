/*
 * Dagger members injector for the payment-methods view model. It keeps one provider per use case.
 * injectMembers calls get on each provider in turn and hands the value to a static helper, which
 * assigns the view model's public @Inject field. The helpers are static and public, so they can be
 * called with just an instance and a value.
 */
package com.fentetix.payment.presentation.methods;

import app.payment.usecase.GetPaymentMethods;
import app.payment.usecase.HasPaymentSourceUseCase;
import app.payment.usecase.PaymentMethodsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsViewModel_MembersInjector implements MembersInjector<PaymentMethodsViewModel> {
    private final Provider<HasPaymentSourceUseCase> deletePaymentMethodUseCaseProvider;
    private final Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider;
    private final Provider<GetPaymentMethods> updateDefaultPaymentMethodUseCaseProvider;

    public PaymentMethodsViewModel_MembersInjector(
            Provider<HasPaymentSourceUseCase> deletePaymentMethodUseCaseProvider,
            Provider<PaymentMethodsUseCase> loadPaymentMethodsUseCaseProvider,
            Provider<GetPaymentMethods> updateDefaultPaymentMethodUseCaseProvider) {
        this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
        this.loadPaymentMethodsUseCaseProvider = loadPaymentMethodsUseCaseProvider;
        this.updateDefaultPaymentMethodUseCaseProvider = updateDefaultPaymentMethodUseCaseProvider;
    }

    @Override
    public void injectMembers(PaymentMethodsViewModel instance) {
        // Each call fetches from the providers again. Whether that yields new or shared use-case
        // instances depends on how the providers are scoped.
        injectDeletePaymentMethodUseCase(instance, this.deletePaymentMethodUseCaseProvider.get());
        injectLoadPaymentMethodsUseCase(instance, this.loadPaymentMethodsUseCaseProvider.get());
        injectUpdateDefaultPaymentMethodUseCase(instance, this.updateDefaultPaymentMethodUseCaseProvider.get());
    }

    /**
     * Writes the field directly, so the target fields must stay non-private for these helpers to
     * compile.
     */
    public static void injectDeletePaymentMethodUseCase(PaymentMethodsViewModel instance, HasPaymentSourceUseCase deletePaymentMethodUseCase) {
        instance.deletePaymentMethodUseCase = deletePaymentMethodUseCase;
    }

    public static void injectLoadPaymentMethodsUseCase(PaymentMethodsViewModel instance, PaymentMethodsUseCase loadPaymentMethodsUseCase) {
        instance.loadPaymentMethodsUseCase = loadPaymentMethodsUseCase;
    }

    public static void injectUpdateDefaultPaymentMethodUseCase(PaymentMethodsViewModel instance, GetPaymentMethods updateDefaultPaymentMethodUseCase) {
        instance.updateDefaultPaymentMethodUseCase = updateDefaultPaymentMethodUseCase;
    }
}
