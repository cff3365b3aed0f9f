/*
 * Dagger members injector for AddScooterToCategoryViewModel. injectMembers takes a
 * ReportScooterUseCase from the provider on each call and stores it in the view model's public
 * field through injectUseCase, which can also be called directly.
 */
package com.fentetix.trucker.presentation.category;

import app.usecase.trucker.ReportScooterUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddScooterToCategoryViewModelInjector implements MembersInjector<AddScooterToCategoryViewModel> {
  private final Provider<ReportScooterUseCase> changeScooterStateUseCaseProvider;

  public AddScooterToCategoryViewModelInjector(
      Provider<ReportScooterUseCase> changeScooterStateUseCaseProvider) {
    this.changeScooterStateUseCaseProvider = changeScooterStateUseCaseProvider;
  }

  @Override
  public void injectMembers(AddScooterToCategoryViewModel instance) {
    injectUseCase(instance, this.changeScooterStateUseCaseProvider.get());
  }

  public static void injectUseCase(AddScooterToCategoryViewModel instance, ReportScooterUseCase useCase) {
    instance.changeScooterStateUseCase = useCase;
  }
}
