/*
 * Dagger members injector for OnboardingInitialViewModel that fills its two public use case fields
 * from providers. injectMembers calls get on each provider in turn. It must run before the view
 * model's onReady or signInWithPhoneNumber, which throw if either field is still unset.
 */
package com.fentetix.onboarding.initial;

import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingInitialViewModelMembersInjector implements MembersInjector<OnboardingInitialViewModel> {
  private final Provider<SendPhoneCodeUseCase> signInWithPhoneNumberUseCaseProvider;
  private final Provider<GetCompanyUseCase> getAccountCompanyUseCaseProvider;

  public OnboardingInitialViewModelMembersInjector(
      Provider<SendPhoneCodeUseCase> signInWithPhoneNumberUseCaseProvider,
      Provider<GetCompanyUseCase> getAccountCompanyUseCaseProvider) {
    this.signInWithPhoneNumberUseCaseProvider = signInWithPhoneNumberUseCaseProvider;
    this.getAccountCompanyUseCaseProvider = getAccountCompanyUseCaseProvider;
  }

  @Override
  public void injectMembers(OnboardingInitialViewModel instance) {
    injectSignInWithPhoneNumberUseCase(instance, this.signInWithPhoneNumberUseCaseProvider.get());
    injectGetAccountCompanyUseCase(instance, this.getAccountCompanyUseCaseProvider.get());
  }

  /**
   * Static setters let callers assign one use case without a provider; each only writes its own
   * field.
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
