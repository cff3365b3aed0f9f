package com.fentetix.payment.presentation;

import app.payment.usecase.AttachPaymentSourceUseCase;
import app.payment.usecase.DefaultPaymentMethodUseCase;
import app.payment.usecase.DepositUseCase;
import app.usecase.payment.stripe.AttachStripeSourceUseCase;

/**
 * Assigns the public use case fields after the view model is built, so none of them is available
 * inside the constructor.
 */
public final class PaymentViewModel_MembersInjector implements f.a<PaymentViewModel> {
	/**
	 * Each method stores its reference as given and checks nothing; passing null leaves that
	 * operation unusable.
	 */
	public static void injectDepositUseCase(PaymentViewModel instance, DepositUseCase depositUseCase) {
		instance.depositUseCase = depositUseCase;
	}

	public static void injectPayUseCase(PaymentViewModel instance, AttachStripeSourceUseCase payUseCase) {
		instance.payUseCase = payUseCase;
	}

	public static void injectResolveUnpaidBalanceUseCase(PaymentViewModel instance, AttachPaymentSourceUseCase resolveUnpaidBalanceUseCase) {
		instance.resolveUnpaidBalanceUseCase = resolveUnpaidBalanceUseCase;
	}

	public static void injectFetchDefaultPaymentMethodUseCase(PaymentViewModel instance, DefaultPaymentMethodUseCase fetchDefaultPaymentMethodUseCase) {
		instance.fetchDefaultPaymentMethodUseCase = fetchDefaultPaymentMethodUseCase;
	}
}
