/*
 * Sends a name and optional password to the account-update use case and reports a completed update
 * through a one-shot success event. updateAccountUseCase must be set by
 * UpdateAccountViewModelInjector before updateAccount runs, because that call dereferences it.
 */
package com.fentetix.settings.updateaccount;

import android.app.Application;

import com.fentetix.settings.StringResources;
import com.fentetix.settings.usecases.UpdateAccountUseCase;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** View model for updating a user's account information. */
public final class UpdateAccountViewModel extends BaseViewModel {
  public UpdateAccountUseCase updateAccountUseCase;
  /**
   * Observed by UpdateMyAccountActivity, which refreshes its views each time a value arrives.
   */
  private final SingleLiveEvent<Boolean> successEvent = new SingleLiveEvent<>();

  public final SingleLiveEvent<Boolean> getSuccessEvent() {
    return successEvent;
  }

  public final void updateAccount(String name, String password) {
    UpdateAccountUseCase useCase = updateAccountUseCase;

    // The use case's completable is passed through withLoadingCompletable before it is subscribed,
    // and the update message resource is handed to the subscribe helper.
    Completable task =
        withLoadingCompletable(useCase.execute(new UpdateAccountUseCase.UpdateAccountParams(name, password)));
    Function0<Unit> onSuccess = new Function0<Unit>() {
      @Override
      public Unit invoke() {
        getSuccessEvent().setValue(true);
        return Unit.INSTANCE;
      }
    };
    // mask 4: the error callback takes its default
    BaseViewModel.subscribeCompletable$default(this, task, StringResources.update_account_message, onSuccess, null, 4, null);
  }

  public UpdateAccountViewModel(Application application) {
    super(application);
  }
}
