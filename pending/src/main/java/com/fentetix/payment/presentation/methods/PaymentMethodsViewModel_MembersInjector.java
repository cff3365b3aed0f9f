package com.fentetix.payment.presentation.methods;

import app.payment.usecase.GetPaymentMethods;
import app.payment.usecase.HasPaymentSourceUseCase;
import app.payment.usecase.PaymentMethodsUseCase;

import f.MembersInjector;

/**
 * Assigns the three use cases to the ViewModel's public fields. Each setter only copies the
 * reference.
 */
public final class PaymentMethodsViewModel_MembersInjector implements MembersInjector<PaymentMethodsViewModel> {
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
