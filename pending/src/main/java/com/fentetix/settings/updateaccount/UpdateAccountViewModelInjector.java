package com.fentetix.settings.updateaccount;

import com.fentetix.settings.usecases.UpdateAccountUseCase;

/** Injects dependencies into {@link UpdateAccountViewModel}. */
public final class UpdateAccountViewModelInjector implements f.a<UpdateAccountViewModel> {
  public static void injectUpdateAccountUseCase(
      UpdateAccountViewModel instance, UpdateAccountUseCase updateAccountUseCase) {
    // Plain field assignment with no checks; a null use case would fail only when updateAccount
    // runs.
    instance.updateAccountUseCase = updateAccountUseCase;
  }
}
