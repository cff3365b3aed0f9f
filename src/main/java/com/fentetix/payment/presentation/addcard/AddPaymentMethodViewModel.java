/*
 * Handles the add-card request. addPaymentMethod packs the card fields into AddPaymentCardParams
 * and runs the use case with the loading state shown. It posts the resulting payment method to
 * paymentMethod, which the fragment observes to close the screen. addPaymentMethodUseCase must be
 * injected before addPaymentMethod is called.
 */
package com.fentetix.payment.presentation.addcard;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.BaseViewModel;
import com.app.payment.R;
import app.payment.usecase.AddPaymentCardUseCase;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AddPaymentMethodViewModel extends BaseViewModel {
	/**
	 * This is plain MutableLiveData, not a SingleLiveEvent. An observer that attaches after
	 * success, for example after the view is recreated, receives the last method again.
	 */
	private final MutableLiveData<PaymentMethodDto> paymentMethod = new MutableLiveData<>();
	public AddPaymentCardUseCase addPaymentMethodUseCase;

	public AddPaymentMethodViewModel(Application application) {
		super(application);
	}

	public final MutableLiveData<PaymentMethodDto> getPaymentMethod() {
		return paymentMethod;
	}

	public final void addPaymentMethod(String cardNumber, int expMonth, int expYear, String cvc, String postalCode) {
		AddPaymentCardUseCase.AddPaymentCardParams params = new AddPaymentCardUseCase.AddPaymentCardParams(
				cardNumber,
				expMonth,
				expYear,
				cvc,
				postalCode
		);
		Single<PaymentMethodDto> single = withLoadingSingle(addPaymentMethodUseCase.execute(params));
		// Mask 4: the error handler keeps its default, which posts the add_card_error text.
		subscribeSingle$default(this, single, R.string.add_card_error, (Function1<PaymentMethodDto, Unit>) (PaymentMethodDto method) -> {
			paymentMethod.setValue(method);
			return Unit.INSTANCE;
		}, null, 4, null);
	}
}
