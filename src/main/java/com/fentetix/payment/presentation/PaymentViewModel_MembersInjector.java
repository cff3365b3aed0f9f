/*
 * Assigns PaymentViewModel's four use case fields from Dagger providers. injectMembers calls get
 * on each provider once per injection, in the order deposit, pay, resolve unpaid balance, then
 * fetch default payment method, and hands each result to a static setter. Each static setter
 * writes one public field, so it can also be called on its own to set a single use case.
 */
package com.fentetix.payment.presentation;

import app.payment.usecase.AttachPaymentSourceUseCase;
import app.payment.usecase.DefaultPaymentMethodUseCase;
import app.payment.usecase.DepositUseCase;
import app.usecase.payment.stripe.AttachStripeSourceUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentViewModel_MembersInjector implements MembersInjector<PaymentViewModel> {
	/**
	 * Providers are held rather than instances, so each injectMembers call asks them again;
	 * whether that yields a new object depends on how the binding is scoped.
	 */
	private final Provider<DepositUseCase> depositUseCaseProvider;
	private final Provider<AttachStripeSourceUseCase> payUseCaseProvider;
	private final Provider<AttachPaymentSourceUseCase> resolveUnpaidBalanceUseCaseProvider;
	private final Provider<DefaultPaymentMethodUseCase> fetchDefaultPaymentMethodUseCaseProvider;

	public PaymentViewModel_MembersInjector(
			Provider<DepositUseCase> depositUseCaseProvider,
			Provider<AttachStripeSourceUseCase> payUseCaseProvider,
			Provider<AttachPaymentSourceUseCase> resolveUnpaidBalanceUseCaseProvider,
			Provider<DefaultPaymentMethodUseCase> fetchDefaultPaymentMethodUseCaseProvider) {
		this.depositUseCaseProvider = depositUseCaseProvider;
		this.payUseCaseProvider = payUseCaseProvider;
		this.resolveUnpaidBalanceUseCaseProvider = resolveUnpaidBalanceUseCaseProvider;
		this.fetchDefaultPaymentMethodUseCaseProvider = fetchDefaultPaymentMethodUseCaseProvider;
	}

	@Override
	public void injectMembers(PaymentViewModel instance) {
		injectDepositUseCase(instance, this.depositUseCaseProvider.get());
		injectPayUseCase(instance, this.payUseCaseProvider.get());
		injectResolveUnpaidBalanceUseCase(instance, this.resolveUnpaidBalanceUseCaseProvider.get());
		injectFetchDefaultPaymentMethodUseCase(instance, this.fetchDefaultPaymentMethodUseCaseProvider.get());
	}

	/**
	 * Writes the public field directly. Action methods called afterwards use the new use case,
	 * while streams they have already built keep the old one.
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
