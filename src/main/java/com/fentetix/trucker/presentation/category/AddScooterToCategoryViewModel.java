/*
 * Sends a scooter state change. changeScooterState packs the QR code, state name and comment into
 * ReportScooterUseCase.Params and runs the injected use case through the base loading helper. It
 * subscribes with a message resource and a callback that posts TRUE on assignedEvent, which
 * AddScooterToCategoryFragment observes to open the success screen.
 */
package com.fentetix.trucker.presentation.category;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.usecase.base.ParamCompletableUseCase;
import app.platform.trucker.StringIds;
import app.usecase.trucker.ReportScooterUseCase;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddScooterToCategoryViewModel extends BaseViewModel {
  /**
   * Assigned by AddScooterToCategoryViewModelInjector; it must be set before changeScooterState,
   * which dereferences it.
   */
  public ReportScooterUseCase changeScooterStateUseCase;
  private final SingleLiveEvent<Boolean> assignedEvent = new SingleLiveEvent<>();

  public final SingleLiveEvent<Boolean> getAssignedEvent() {
    return this.assignedEvent;
  }

  /**
   * state arrives from SaveClickHandler as a DamageLevel name, or null when nothing was selected,
   * and is passed on unchanged.
   */
  public final void changeScooterState(final String qrCode, String state, String comment) {
    ReportScooterUseCase.Params params = new ReportScooterUseCase.Params(qrCode, state, comment);
    ParamCompletableUseCase useCase = this.changeScooterStateUseCase;
    Completable completable = this.withLoadingCompletable(useCase.execute(params));
    Function0<Unit> onComplete = new Function0<Unit>() {
      @Override
      public Unit invoke() {
        AddScooterToCategoryViewModel.this.getAssignedEvent().setValue(Boolean.TRUE);
        return Unit.INSTANCE;
      }
    };
    BaseViewModel.subscribeCompletable$default(this, completable, StringIds.change_scooter_state_message, onComplete, null, 4, null);
  }

  public AddScooterToCategoryViewModel(Application application) {
    super(application);
  }
}
