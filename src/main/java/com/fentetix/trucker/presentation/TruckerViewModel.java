/*
 * Holds the truck-mode request. enableTruckMode sends the referral code through the injected
 * ApplyPromoCodeUseCase and wraps the Completable with the base class's loading helper. It then
 * subscribes with a message resource and a callback that posts TRUE on truckModeEnabled, which
 * TruckerActivity observes.
 */
package com.fentetix.trucker.presentation;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.usecase.base.ParamCompletableUseCase;
import app.platform.trucker.StringIds;
import app.usecase.trucker.ApplyPromoCodeUseCase;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TruckerViewModel extends BaseViewModel {
  /**
   * Assigned by TruckerViewModelInjector; it must be set before enableTruckMode runs, because that
   * method dereferences it.
   */
  public ApplyPromoCodeUseCase enableTruckModeUseCase;
  private final SingleLiveEvent<Boolean> truckModeEnabled = new SingleLiveEvent<>();

  public final SingleLiveEvent<Boolean> getTruckModeEnabled() {
    return this.truckModeEnabled;
  }

  public final void enableTruckMode(final String code) {
    ParamCompletableUseCase useCase = this.enableTruckModeUseCase;
    Completable completable = this.withLoadingCompletable(useCase.execute(new ApplyPromoCodeUseCase.Params(code)));
    Function0<Unit> onComplete = new Function0<Unit>() {
      @Override
      public Unit invoke() {
        TruckerViewModel.this.getTruckModeEnabled().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      }
    };
    BaseViewModel.subscribeCompletable$default(this, completable, StringIds.enable_truck_mode_message, onComplete, null, 4, null);
  }

  public TruckerViewModel(Application application) {
    super(application);
  }
}
