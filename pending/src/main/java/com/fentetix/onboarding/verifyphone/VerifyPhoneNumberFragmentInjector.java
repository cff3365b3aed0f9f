package com.fentetix.onboarding.verifyphone;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

/**
 * Dagger member injector; the fragment's inject call in onCreate sets its delegate.
 */
public final class VerifyPhoneNumberFragmentInjector implements MembersInjector<VerifyPhoneNumberFragment> {
    public static void injectOnboardingDelegate(VerifyPhoneNumberFragment verifyPhoneNumberFragment, OnboardingDelegate onboardingDelegate) {
        verifyPhoneNumberFragment.onboardingDelegate = onboardingDelegate;
    }
}
