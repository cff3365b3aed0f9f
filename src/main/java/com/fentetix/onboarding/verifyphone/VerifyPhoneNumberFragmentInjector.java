/*
 * Dagger members injector that fills the fragment's public onboardingDelegate field from a
 * provider. Each injectMembers call takes a fresh value from provider.get(). The static helper can
 * also assign any given delegate directly.
 */
package com.fentetix.onboarding.verifyphone;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneNumberFragmentInjector implements MembersInjector<VerifyPhoneNumberFragment> {
    private final Provider<OnboardingDelegate> onboardingDelegateProvider;

    public VerifyPhoneNumberFragmentInjector(Provider<OnboardingDelegate> onboardingDelegateProvider) {
        this.onboardingDelegateProvider = onboardingDelegateProvider;
    }

    @Override
    public void injectMembers(VerifyPhoneNumberFragment instance) {
        // This must run before getOnboardingDelegate is called, because that getter throws while
        // the field is unset.
        injectOnboardingDelegate(instance, this.onboardingDelegateProvider.get());
    }

    public static void injectOnboardingDelegate(VerifyPhoneNumberFragment verifyPhoneNumberFragment, OnboardingDelegate onboardingDelegate) {
        verifyPhoneNumberFragment.onboardingDelegate = onboardingDelegate;
    }
}
