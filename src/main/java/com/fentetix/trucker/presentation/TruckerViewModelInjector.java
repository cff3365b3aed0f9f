/*
 * Dagger members injector that fills TruckerViewModel's public use-case field from a provider.
 * injectMembers asks the provider for an instance on each call and hands it to the static
 * injectUseCase, which can also be called directly with a chosen instance.
 */
package com.fentetix.trucker.presentation;

import app.usecase.trucker.ApplyPromoCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TruckerViewModelInjector implements MembersInjector<TruckerViewModel> {
  private final Provider<ApplyPromoCodeUseCase> enableTruckModeUseCaseProvider;

  public TruckerViewModelInjector(Provider<ApplyPromoCodeUseCase> enableTruckModeUseCaseProvider) {
    this.enableTruckModeUseCaseProvider = enableTruckModeUseCaseProvider;
  }

  @Override
  public void injectMembers(TruckerViewModel instance) {
    injectUseCase(instance, this.enableTruckModeUseCaseProvider.get());
  }

  public static void injectUseCase(TruckerViewModel instance, ApplyPromoCodeUseCase useCase) {
    instance.enableTruckModeUseCase = useCase;
  }
}
