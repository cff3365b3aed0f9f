/*
 * Dagger members injector that fills UpdateAccountViewModel's public use-case field from a
 * provider.
 */
package com.fentetix.settings.updateaccount;

import com.fentetix.settings.usecases.UpdateAccountUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/** Injects dependencies into {@link UpdateAccountViewModel}. */
public final class UpdateAccountViewModelInjector implements MembersInjector<UpdateAccountViewModel> {
  private final Provider<UpdateAccountUseCase> updateAccountUseCaseProvider;

  public UpdateAccountViewModelInjector(Provider<UpdateAccountUseCase> updateAccountUseCaseProvider) {
    this.updateAccountUseCaseProvider = updateAccountUseCaseProvider;
  }

  @Override
  public void injectMembers(UpdateAccountViewModel instance) {
    // Asks the provider for a use case on every injection, so each injected view model receives
    // whatever instance the provider returns.
    injectUpdateAccountUseCase(instance, this.updateAccountUseCaseProvider.get());
  }

  public static void injectUpdateAccountUseCase(
      UpdateAccountViewModel instance, UpdateAccountUseCase updateAccountUseCase) {
    // Static, so a caller that already holds a use case can assign it without a provider.
    instance.updateAccountUseCase = updateAccountUseCase;
  }
}
