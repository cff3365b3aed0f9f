/*
 * Drives the payment screen. On construction it looks up the default payment method. Its actions
 * deposit, pay and resolveUnpaidBalance each run one use case through BaseViewModel's subscribe
 * helpers, passing an error string resource, and report success by setting a one-shot event to
 * true. After success, pay and resolveUnpaidBalance also reset the package state in DataStorage,
 * and pay also posts an analytics event for the paid total.
 */
package com.fentetix.payment.presentation;

import android.app.Application;

import analytics.AnalyticsEvent2;
import analytics.AnalyticsEvent;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import com.app.payment.R;
import app.payment.usecase.AttachPaymentSourceUseCase;
import app.payment.usecase.DefaultPaymentMethodUseCase;
import app.payment.usecase.DepositUseCase;
import app.intercom.GeofenceConfig;
import app.data.cache.DataStorage;
import app.usecase.payment.stripe.AttachStripeSourceUseCase;

import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;
import com.fentetix.bolt.domain.model.payment2.UnpaidBalanceDto;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.Unit;

public final class PaymentViewModel extends BaseViewModel {
	/**
	 * SingleLiveEvent fields deliver each value once. defaultPaymentMethodLoading is true from
	 * subscription until the lookup terminates.
	 */
	private final SingleLiveEvent<PaymentMethodDto> defaultPaymentMethod = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> defaultPaymentMethodLoading = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> depositSuccess = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> unpaidResolved = new SingleLiveEvent<>();
	private final SingleLiveEvent<Boolean> paySuccess = new SingleLiveEvent<>();
	/**
	 * Public and non-final so PaymentViewModel_MembersInjector can assign them directly. Each must
	 * be set before the method that uses it runs.
	 */
	public DepositUseCase depositUseCase;
	public AttachStripeSourceUseCase payUseCase;
	public AttachPaymentSourceUseCase resolveUnpaidBalanceUseCase;
	public DefaultPaymentMethodUseCase fetchDefaultPaymentMethodUseCase;

	public PaymentViewModel(Application application) {
		super(application);

		// BaseViewModel's constructor has injected fetchDefaultPaymentMethodUseCase by now.
		fetchDefaultPaymentMethod();
	}

	public SingleLiveEvent<PaymentMethodDto> getDefaultPaymentMethod() {
		return defaultPaymentMethod;
	}

	public SingleLiveEvent<Boolean> getDefaultPaymentMethodLoading() {
		return defaultPaymentMethodLoading;
	}

	public SingleLiveEvent<Boolean> getDepositSuccess() {
		return depositSuccess;
	}

	public SingleLiveEvent<Boolean> getPaySuccess() {
		return paySuccess;
	}

	public SingleLiveEvent<Boolean> getUnpaidResolved() {
		return unpaidResolved;
	}


	/**
	 * Runs the lookup through RxKt's async helper. The loading flag is raised on subscribe and
	 * lowered after either success or error. Errors go to ErrorIgnoringHandler, which discards
	 * them, so a failed lookup leaves defaultPaymentMethod at its last value.
	 */
	private void fetchDefaultPaymentMethod() {
		Single<PaymentMethodDto> single = RxKt.subscribeSingleAsync(fetchDefaultPaymentMethodUseCase.execute())
				.doOnSubscribe(disposable -> defaultPaymentMethodLoading.setValue(true))
				.doAfterTerminate(() -> defaultPaymentMethodLoading.setValue(false));
		subscribeSingle(single, 0, (PaymentMethodDto method) -> {
			defaultPaymentMethod.setValue(method);
			return Unit.INSTANCE;
		}, ErrorIgnoringHandler.INSTANCE);
	}

	/**
	 * The deposit shows the loading state through withLoadingCompletable and passes deposit_error
	 * as its error text. Success only sets depositSuccess and leaves the package state alone.
	 */
	public void deposit(String qrCode, String stripeSource, int amount) {
		Completable completable = withLoadingCompletable(depositUseCase.execute(new DepositUseCase.DepositParams(qrCode,
				stripeSource,
				amount
		)));

		subscribeCompletable$default(this, completable, R.string.deposit_error, () -> {
			depositSuccess.setValue(true);
			return Unit.INSTANCE;
		}, null, 4, null);
	}

	/**
	 * Unlike deposit and resolveUnpaidBalance, this stream is not wrapped in
	 * withLoadingCompletable; it goes through RxKt.subscribeCompletableAsync instead. On success,
	 * trackTotalPaid runs before resetPackageState, so the analytics total is read before that
	 * reset, and paySuccess fires last.
	 */
	public void pay(String stripeSourceId, String qrCode) {
		Completable completable = RxKt.subscribeCompletableAsync(payUseCase.execute(
				new AttachStripeSourceUseCase.AttachStripeSourceParams(stripeSourceId)));

		subscribeCompletable$default(this, completable, R.string.pay_error, () -> {
			trackTotalPaid(qrCode);
			DataStorage.INSTANCE.resetPackageState();
			paySuccess.setValue(true);
			return Unit.INSTANCE;
		}, null, 4, null);
	}

	/**
	 * Each call starts a new subscription and raises the loading flag again.
	 */
	public void refreshDefaultPaymentMethod() {
		fetchDefaultPaymentMethod();
	}

	/**
	 * Attaches the given source to settle the unpaid balance, with the loading state and
	 * resolve_error as its error text. On success it resets the package state and fires
	 * unpaidResolved, but sends no analytics event, unlike pay.
	 */
	public void resolveUnpaidBalance(String stripeSourceId) {
		Completable completable = withLoadingCompletable(
				resolveUnpaidBalanceUseCase.execute(new AttachPaymentSourceUseCase.AttachPaymentSourceParams(
						stripeSourceId)));

		subscribeCompletable$default(this, completable, R.string.resolve_error, () -> {
			DataStorage.INSTANCE.resetPackageState();
			unpaidResolved.setValue(true);
			return Unit.INSTANCE;
		}, null, 4, null);
	}

	/**
	 * Follows a null-safe chain from user state to unpaid balance to its total. If there is no
	 * user or no balance, the PAY_TOTAL event is still posted, with a null total. The currency
	 * symbol comes from GeofenceConfig's shared instance.
	 */
	private void trackTotalPaid(String qrCode) {
		UserState2 userState = DataStorage.INSTANCE.getCurrentUserState();
		UnpaidBalanceDto unpaidBalance = userState != null ? userState.getUnpaidBalance() : null;
		Integer total = unpaidBalance != null ? unpaidBalance.getTotal() : null;
		postUiEvent(AnalyticsEvent2.TOTAL_PAID,
				new AnalyticsEvent(AnalyticsEvent.EventType.PAY_TOTAL,
						qrCode,
						total,
						GeofenceConfig.instance.getCurrencySymbol()
				)
		);
	}
}
