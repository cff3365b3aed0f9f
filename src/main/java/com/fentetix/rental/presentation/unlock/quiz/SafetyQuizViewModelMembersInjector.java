/*
 * A Dagger members injector that sets SafetyQuizViewModel's single @Inject field, calling get() on
 * its provider once for each injectMembers call.
 */
package com.fentetix.rental.presentation.unlock.quiz;

import app.usecase.RefreshUserProfile;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SafetyQuizViewModelMembersInjector implements MembersInjector<SafetyQuizViewModel> {
  private final Provider<RefreshUserProfile> saveSafetyQuizPassedUseCaseProvider;

  public SafetyQuizViewModelMembersInjector(Provider<RefreshUserProfile> saveSafetyQuizPassedUseCaseProvider) {
    this.saveSafetyQuizPassedUseCaseProvider = saveSafetyQuizPassedUseCaseProvider;
  }

  @Override
  public void injectMembers(SafetyQuizViewModel instance) {
    injectSaveSafetyQuizPassedUseCase(instance, saveSafetyQuizPassedUseCaseProvider.get());
  }

  /**
   * The static setter that injectMembers uses; calling it directly sets the field without the
   * provider.
   */
  public static void injectSaveSafetyQuizPassedUseCase(SafetyQuizViewModel instance, RefreshUserProfile saveSafetyQuizPassedUseCase) {
    instance.saveSafetyQuizPassedUseCase = saveSafetyQuizPassedUseCase;
  }
}
