/*
 * A Dagger members injector that sets CorporateAccessFragment.onboardingDelegate from a provider.
 * Each injectMembers call asks the provider for a value, so the provider's scoping decides whether
 * fragments share one delegate.
 */
package com.fentetix.onboarding.corporate;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CorporateAccessFragmentInjector implements MembersInjector<CorporateAccessFragment> {

   private final Provider<OnboardingDelegate> onboardingDelegateProvider;

   public CorporateAccessFragmentInjector(Provider<OnboardingDelegate> onboardingDelegateProvider) {
      this.onboardingDelegateProvider = onboardingDelegateProvider;
   }

   @Override
   public void injectMembers(CorporateAccessFragment fragment) {
      injectOnboardingDelegate(fragment, this.onboardingDelegateProvider.get());
   }

   /**
    * Writes the public field directly, which is why that field cannot be private.
    */
   public static void injectOnboardingDelegate(CorporateAccessFragment fragment, OnboardingDelegate onboardingDelegate) {
      fragment.onboardingDelegate = onboardingDelegate;
   }
}
