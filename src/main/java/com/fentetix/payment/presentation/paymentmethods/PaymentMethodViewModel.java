/*
 * Holds the payment method shown on the payment page. Construction starts loading the user's
 * payment methods through the injected use case, wrapped with the base class's loading handling.
 * On success the first default-flagged method is published into selectedPaymentMethod, and
 * failures are reported with the payment_methods_error string. The fragment may later replace that
 * value with selectPaymentMethod, and openBucks forwards the base event bus to the injected bucks
 * action. Both injected fields must be set before use, or access throws.
 */
package com.fentetix.payment.presentation.paymentmethods;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.usecase.base.SingleUseCase;
import app.resources.ids3.StringIds;
import app.payment.usecase.PaymentMethodsUseCase;
import app.state.view.callback.OnStateChanged;
import app.ui.base.BaseViewModel;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class PaymentMethodViewModel extends BaseViewModel {
    public OnStateChanged featureBucksAction;
    public PaymentMethodsUseCase loadPaymentMethodsUseCase;
    /**
     * Empty until the load succeeds, and set to null then if no method is flagged default.
     */
    private final MutableLiveData<PaymentMethodDto> selectedPaymentMethod = new MutableLiveData<>();

    public PaymentMethodViewModel(Application application) {
        super(application);
        // BaseViewModel's constructor has injected the use case by now.
        loadPaymentMethods();
    }

    private final void loadPaymentMethods() {
        SingleUseCase paymentMethodsUseCase = this.loadPaymentMethodsUseCase;
        // Throws UninitializedPropertyAccessException instead of going on with a null use case.
        if (paymentMethodsUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("loadPaymentMethodsUseCase");
        }
        // Selects the first method flagged as default, or none.
        final class SelectDefaultMethod extends Lambda implements Function1 {
            public final void onLoaded(List<PaymentMethodDto> paymentMethods) {
                Intrinsics.checkNotNullParameter(paymentMethods, "paymentMethods");
                PaymentMethodDto defaultMethod = null;
                // With methods [A, B(default), C(default)] the loop stops at B; an empty list
                // leaves defaultMethod null.
                for (PaymentMethodDto method : paymentMethods) {
                    if (method.isDefault()) {
                        defaultMethod = method;
                        break;
                    }
                }
                // If the load finishes after selectPaymentMethod was called, this overwrites the
                // user's choice.
                getSelectedPaymentMethod().setValue(defaultMethod);
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object invoke(Object value) {
                onLoaded((List<PaymentMethodDto>) value);
                return Unit.INSTANCE;
            }

            SelectDefaultMethod() {
                super(1);
            }
        }
        // The Single from execute() is wrapped by withLoadingSingle; the error string id covers
        // failures and SelectDefaultMethod handles the success list.
        subscribeSingle$default(this, withLoadingSingle(paymentMethodsUseCase.execute()), StringIds.payment_methods_error, new SelectDefaultMethod(), null, 4, null);
    }

    public final MutableLiveData<PaymentMethodDto> getSelectedPaymentMethod() {
        return this.selectedPaymentMethod;
    }

    public final void openBucks() {
        OnStateChanged onStateChanged = this.featureBucksAction;
        if (onStateChanged == null) {
            Intrinsics.throwUninitializedPropertyAccessException("featureBucksAction");
        }
        onStateChanged.onStateChanged(getEventBus());
    }

    public final void selectPaymentMethod(PaymentMethodDto paymentMethodDto) {
        Intrinsics.checkNotNullParameter(paymentMethodDto, "method");
        this.selectedPaymentMethod.setValue(paymentMethodDto);
    }
}
