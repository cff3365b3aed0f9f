/*
 * Dagger members injector that sets the fragment's onboardingDelegate field from a provider,
 * asking the provider for a value each time injectMembers runs.
 */
package com.fentetix.onboarding.initial;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingInitialFragmentMembersInjector implements MembersInjector<OnboardingInitialFragment> {
  private final Provider<OnboardingDelegate> onboardingDelegateProvider;

  public OnboardingInitialFragmentMembersInjector(Provider<OnboardingDelegate> onboardingDelegateProvider) {
    this.onboardingDelegateProvider = onboardingDelegateProvider;
  }

  @Override
  public void injectMembers(OnboardingInitialFragment instance) {
    injectViewModel(instance, this.onboardingDelegateProvider.get());
  }

  /**
   * Static so callers can assign the delegate directly without a provider; it only writes the
   * field.
   */
  public static void injectViewModel(OnboardingInitialFragment instance, OnboardingDelegate viewModel) {
    instance.onboardingDelegate = viewModel;
  }
}
