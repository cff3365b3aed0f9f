/*
 * Supplies TruckerHistoryViewModel's single use-case field from a Dagger provider; injectMembers
 * reads the provider on every call, and the static setter assigns the field directly.
 */
package com.fentetix.trucker.presentation.history;

import app.usecase.trucker.GetTruckerStatusUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injector that sets the use case from BaseViewModel's constructor, before the
 * constructor's loadHistory call.
 */
public final class TruckerHistoryViewModelInjector implements MembersInjector<TruckerHistoryViewModel> {
  private final Provider<GetTruckerStatusUseCase> truckerHistoryUseCaseProvider;

  public TruckerHistoryViewModelInjector(Provider<GetTruckerStatusUseCase> truckerHistoryUseCaseProvider) {
    this.truckerHistoryUseCaseProvider = truckerHistoryUseCaseProvider;
  }

  @Override
  public void injectMembers(TruckerHistoryViewModel instance) {
    // Reads the provider at injection time, so each view model gets whatever instance the provider
    // yields at that moment.
    setTruckerHistoryUseCase(instance, this.truckerHistoryUseCaseProvider.get());
  }

  public static void setTruckerHistoryUseCase(TruckerHistoryViewModel instance, GetTruckerStatusUseCase truckerHistoryUseCase) {
    instance.truckerHistoryUseCase = truckerHistoryUseCase;
  }
}
