package com.fentetix.payment.presentation.addcard;

import app.payment.usecase.AddPaymentCardUseCase;

public final class AddPaymentMethodViewModel_MembersInjector implements f.a<AddPaymentMethodViewModel> {
	/**
	 * Must run before addPaymentMethod is called, or the use case field is still null.
	 */
	public static void injectAddPaymentMethodUseCase(AddPaymentMethodViewModel instance, AddPaymentCardUseCase addPaymentMethodUseCase) {
		instance.addPaymentMethodUseCase = addPaymentMethodUseCase;
	}
}
