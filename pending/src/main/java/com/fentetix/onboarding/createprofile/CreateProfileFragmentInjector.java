package com.fentetix.onboarding.createprofile;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

public final class CreateProfileFragmentInjector implements MembersInjector<CreateProfileFragment> {
    /**
     * Fills the field that getOnboardingDelegate reads. It must run before the fragment touches
     * the delegate.
     */
    public static void injectOnboardingDelegate(CreateProfileFragment instance, OnboardingDelegate onboardingDelegate) {
        instance.onboardingDelegate = onboardingDelegate;
    }
}
