/*
 * Backs LockFragment. When built, it requests package availability in the background and posts the
 * boolean to arePackagesAvailable, which the fragment observes. onLockOpened logs an analytics
 * event and hands the event bus to the injected payment action, and markHasRated runs the
 * has-rated use case in the background. Its three collaborators are public fields written by
 * LockViewModelMembersInjector, and the ignorer lambdas swallow errors from both background calls.
 */
package com.fentetix.rental.presentation.lock;

import android.app.Application;

import app.usecase.base.CompletableUseCase;
import app.usecase.base.SingleUseCase;
import analytics.AnalyticsEvent2;
import app.state.view.callback.OnRideActionListener;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.usecase.CheckPaymentMethod;
import app.usecase.UserSyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LockViewModel extends BaseViewModel {
  public OnRideActionListener featurePaymentAction;
  public CheckPaymentMethod arePackagesAvailableOnLockUseCase;
  public UserSyncTask updateHasRatedUseCase;
  /**
   * Receives one value per availability result; the fragment maps true to a visible package group.
   */
  private final SingleLiveEvent<Boolean> arePackagesAvailable = new SingleLiveEvent();

  public LockViewModel(Application application) {
    super(application);
    Intrinsics.checkNotNullParameter(application, "application");
    observePackagesAvailability();
  }

  private final void observePackagesAvailability() {
    SingleUseCase useCase = this.arePackagesAvailableOnLockUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("arePackagesAvailableOnLockUseCase");
    }

    final class AvailabilityResult extends Lambda implements Function1 {
      public final void onResult(boolean available) {
        LockViewModel.this.getArePackagesAvailable().setValue(available);
      }

      @Override
      public Object invoke(Object o) {
        onResult((Boolean) o);
        return Unit.INSTANCE;
      }

      AvailabilityResult() {
        super(1);
      }
    }
    // The use case runs through subscribeSingleAsync. Success goes to AvailabilityResult and
    // errors go to ArePackagesErrorIgnorer, so a failure posts nothing.
    BaseViewModel.subscribeSingle$default(this, RxKt.subscribeSingleAsync(useCase.execute()), 0, new AvailabilityResult(), ArePackagesErrorIgnorer.INSTANCE, 1, null);
  }

  public final SingleLiveEvent<Boolean> getArePackagesAvailable() {
    return this.arePackagesAvailable;
  }

  public final void onLockOpened() {
    // The analytics event is posted before the payment action. An unset featurePaymentAction
    // throws UninitializedPropertyAccessException after the event has already gone out.
    BaseViewModel.postUiEvent$default(this, AnalyticsEvent2.PASSES_FROM_LOCK_OPENED, null, 2, null);
    OnRideActionListener action = this.featurePaymentAction;
    if (action == null) {
      Intrinsics.throwUninitializedPropertyAccessException("featurePaymentAction");
    }

    action.onRideStarted(this.getEventBus());
  }

  public final void markHasRated() {
    CompletableUseCase useCase = this.updateHasRatedUseCase;
    if (useCase == null) {
      Intrinsics.throwUninitializedPropertyAccessException("updateHasRatedUseCase");
    }

    // No completion callback is passed, and errors go to RatingErrorIgnorer, so the caller never
    // learns whether saving the rated state worked.
    BaseViewModel.subscribeCompletable$default(this, RxKt.subscribeCompletableAsync(useCase.execute()), 0, null, RatingErrorIgnorer.INSTANCE, 3, null);
  }

}
