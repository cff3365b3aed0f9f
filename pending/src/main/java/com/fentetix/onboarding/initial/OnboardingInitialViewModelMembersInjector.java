package com.fentetix.onboarding.initial;

import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;

import f.MembersInjector;

/**
 * Field setters for the view model; both fields must stay non-private with these names.
 */
public final class OnboardingInitialViewModelMembersInjector implements MembersInjector<OnboardingInitialViewModel> {
  /**
   * Runs before onReady or signInWithPhoneNumber, which fail on a null use case.
   */
  public static void injectSignInWithPhoneNumberUseCase(OnboardingInitialViewModel instance,
      SendPhoneCodeUseCase signInWithPhoneNumberUseCase) {
    instance.signInWithPhoneNumberUseCase = signInWithPhoneNumberUseCase;
  }

  public static void injectGetAccountCompanyUseCase(OnboardingInitialViewModel instance,
      GetCompanyUseCase getAccountCompanyUseCase) {
    instance.getAccountCompanyUseCase = getAccountCompanyUseCase;
  }
}
