/*
 * View model behind the payment-methods screen. It holds three use cases, which are field-injected
 * before the constructor runs its first load. Every operation wraps a use-case Single with
 * withLoadingSingle, then subscribes with a string id and a success callback that writes LiveData.
 * The initial load feeds the list and empty streams. Refresh and set-default feed the
 * default-method stream, and a successful delete emits the deleted source id.
 */
package com.fentetix.payment.presentation.methods;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.payment.usecase.GetPaymentMethods;
import app.payment.usecase.HasPaymentSourceUseCase;
import app.payment.usecase.PaymentMethodsUseCase;
import app.resources.ids3.StringIds;
import app.ui.base.BaseViewModel;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public final class PaymentMethodsViewModel extends BaseViewModel {

    /**
     * Field injection, done in BaseViewModel's constructor, so these are set before the
     * constructor's loadPaymentMethods call.
     */
    @Inject
    public PaymentMethodsUseCase loadPaymentMethodsUseCase;

    @Inject
    public GetPaymentMethods updateDefaultPaymentMethodUseCase;

    @Inject
    public HasPaymentSourceUseCase deletePaymentMethodUseCase;

    private final MutableLiveData<List<PaymentMethodDto>> methodsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isEmptyLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<PaymentMethodDto>> defaultMethodLiveData = new MutableLiveData<>();
    /**
     * Carries the source id of the last successful deletion, so the fragment can drop that row
     * locally instead of reloading.
     */
    private final SingleLiveEvent<String> deletedSourceIdLiveData = new SingleLiveEvent<>();

    public PaymentMethodsViewModel(Application application) {
        super(application);
        loadPaymentMethods();
    }

    private void loadPaymentMethods() {
        Single single = withLoadingSingle(loadPaymentMethodsUseCase.execute());
        Function1<List<PaymentMethodDto>, Unit> onSuccess = methods -> {
            getMethodsLiveData().setValue(methods);
            // The empty flag comes from the same list: zero methods gives true, which shows the
            // empty layout.
            getIsEmptyLiveData().setValue(methods.isEmpty());
            return Unit.INSTANCE;
        };
        // The error callback keeps its default value (mask 4)
        BaseViewModel.subscribeSingle$default(this, single, StringIds.loadPaymentMethodsError, onSuccess, null, 4, null);
    }

    public final MutableLiveData<List<PaymentMethodDto>> getDefaultMethodLiveData() {
        return defaultMethodLiveData;
    }

    public final SingleLiveEvent<String> getDeletedSourceIdLiveData() {
        return deletedSourceIdLiveData;
    }

    public final MutableLiveData<List<PaymentMethodDto>> getMethodsLiveData() {
        return methodsLiveData;
    }

    public final MutableLiveData<Boolean> getIsEmptyLiveData() {
        return isEmptyLiveData;
    }

    public final void setDefaultMethod(PaymentMethodDto method) {
        GetPaymentMethods.Params params = new GetPaymentMethods.Params(method);
        Single single = withLoadingSingle(updateDefaultPaymentMethodUseCase.execute(params));
        // On success the use case yields the whole updated list, not just the new default.
        Function1<List<PaymentMethodDto>, Unit> onSuccess = methods -> {
            getDefaultMethodLiveData().setValue(methods);
            return Unit.INSTANCE;
        };
        BaseViewModel.subscribeSingle$default(this, single, StringIds.updateDefaultError, onSuccess, null, 4, null);
    }

    public final void deleteMethod(String sourceId) {
        Single single = withLoadingSingle(deletePaymentMethodUseCase.execute(new HasPaymentSourceUseCase.HasPaymentSourceParams(sourceId)));
        // The Boolean result is ignored. Only success matters, and the id emitted is the argument
        // captured here.
        Function1<Boolean, Unit> onSuccess = deleted -> {
            getDeletedSourceIdLiveData().setValue(sourceId);
            return Unit.INSTANCE;
        };
        BaseViewModel.subscribeSingle$default(this, single, StringIds.deleteMethodError, onSuccess, null, 4, null);
    }

    public final void refreshPaymentMethods() {
        Single single = withLoadingSingle(loadPaymentMethodsUseCase.execute());
        Function1<List<PaymentMethodDto>, Unit> onSuccess = methods -> {
            // Refresh writes to the default-method stream instead of the list stream, so the
            // fragment also resets the activity result after a method is added.
            getDefaultMethodLiveData().setValue(methods);
            getIsEmptyLiveData().setValue(methods.isEmpty());
            return Unit.INSTANCE;
        };
        BaseViewModel.subscribeSingle$default(this, single, StringIds.loadPaymentMethodsError, onSuccess, null, 4, null);
    }
}
