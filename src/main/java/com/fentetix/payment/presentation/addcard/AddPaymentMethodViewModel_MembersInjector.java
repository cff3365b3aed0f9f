/*
 * Sets AddPaymentMethodViewModel's only use case field from a Dagger provider. injectMembers
 * fetches one instance per call and passes it to the static setter, which can also be called on
 * its own.
 */
package com.fentetix.payment.presentation.addcard;

import app.payment.usecase.AddPaymentCardUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddPaymentMethodViewModel_MembersInjector implements MembersInjector<AddPaymentMethodViewModel> {
	private final Provider<AddPaymentCardUseCase> addPaymentMethodUseCaseProvider;

	public AddPaymentMethodViewModel_MembersInjector(
			Provider<AddPaymentCardUseCase> addPaymentMethodUseCaseProvider) {
		this.addPaymentMethodUseCaseProvider = addPaymentMethodUseCaseProvider;
	}

	@Override
	public void injectMembers(AddPaymentMethodViewModel instance) {
		injectAddPaymentMethodUseCase(instance, this.addPaymentMethodUseCaseProvider.get());
	}

	/**
	 * Writes the public field directly, with no null check.
	 */
	public static void injectAddPaymentMethodUseCase(AddPaymentMethodViewModel instance, AddPaymentCardUseCase addPaymentMethodUseCase) {
		instance.addPaymentMethodUseCase = addPaymentMethodUseCase;
	}
}
