/*
 * Loads and exposes the packages list for the packages screen. The constructor derives an
 * emptiness flag from the packages LiveData, then starts a refresh and a subscription to the
 * available-packages stream, in that order. Each stream emission replaces the list, and loading
 * failures are reported with the packagesLoadingError string. The four public fields are set by
 * the members injector, and openSubscriptionUrl fetches a URL and hands it to the navigation
 * listener.
 */
package com.fentetix.payment.presentation.packages;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.resources.ids3.StringIds;
import app.payment.usecase.PaymentMethodHistoryUseCase;
import app.payment.usecase.SubscriptionUrlUseCase;
import app.usecase.base.CompletableUseCase;
import app.usecase.base.ObservableUseCase;
import app.usecase.base.SingleUseCase;
import app.usecase.payment.stripe.reset.ResetPaymentUseCase;
import app.state.view.callback.OnNavigationListener;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PackagesViewModel extends BaseViewModel {
    public OnNavigationListener featureSettingsAction;
    public ResetPaymentUseCase refreshPackagesUseCase;
    public PaymentMethodHistoryUseCase observeAvailablePackagesUseCase;
    public SubscriptionUrlUseCase getPackagesSubscriptionUrlUseCase;
    /**
     * Holds no value until the first emission, so getPackageAt returns null and the empty flag has
     * not emitted yet.
     */
    private final MutableLiveData<List<PackageDto>> packages = new MutableLiveData<>();
    private final LiveData<Boolean> empty;

    public PackagesViewModel(Application application) {
        super(application);
        // Recomputed on each packages update through IsEmptyMapper, so an empty list gives true
        // and a two-item list gives false.
        LiveData<Boolean> data = Transformations.map(packages, new IsEmptyMapper<List<PackageDto>, Boolean>());
        empty = data;
        refreshPackages();
        observePackages();
    }

    private void observePackages() {
        ObservableUseCase observeUseCase = observeAvailablePackagesUseCase;
        Observable observable = RxKt.subscribeObservableAsync(observeUseCase.execute());
        Function1<List<PackageDto>, Unit> onPackages = packageList -> {
            getPackages().setValue(packageList);
            return Unit.INSTANCE;
        };
        // A failure in the stream is shown with packagesLoadingError through the base class, and
        // the list keeps its last value.
        BaseViewModel.subscribeObservable$default(this, observable, StringIds.packagesLoadingError, onPackages,
                null, null, 12, null);
    }

    private void refreshPackages() {
        CompletableUseCase refreshUseCase = this.refreshPackagesUseCase;
        BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(refreshUseCase.execute()),
                StringIds.packagesLoadingError, null, null, 6, null);
    }

    public final OnNavigationListener getFeatureSettingsAction() {
        return featureSettingsAction;
    }

    public final PackageDto getPackageAt(int index) {
        List<PackageDto> list = packages.getValue();
        // Null only before the first load; an index outside the list throws
        // IndexOutOfBoundsException.
        return list != null ? list.get(index) : null;
    }

    public final MutableLiveData<List<PackageDto>> getPackages() {
        return packages;
    }

    public final LiveData<Boolean> isEmpty() {
        return empty;
    }

    public final void openSubscriptionUrl() {
        SingleUseCase subscriptionUrlUseCase = this.getPackagesSubscriptionUrlUseCase;
        Function1<String, Unit> onUrl = url -> {
            // The URL goes to the injected navigation listener together with the base class event
            // bus.
            getFeatureSettingsAction().onNavigate(getEventBus(), url);
            return Unit.INSTANCE;
        };
        // Errors go to SubscriptionErrorLogger, which only logs them, so the user sees no
        // navigation when the fetch fails.
        BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(subscriptionUrlUseCase.execute()),
                0, onUrl, SubscriptionErrorLogger.INSTANCE, 1, null);
    }
}
