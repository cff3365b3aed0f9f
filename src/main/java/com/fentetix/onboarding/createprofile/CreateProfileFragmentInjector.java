/*
 * Dagger members injector for CreateProfileFragment. On each injectMembers call it takes an
 * OnboardingDelegate from its provider and writes it into the fragment's public field, which is
 * why that field is not private.
 */
package com.fentetix.onboarding.createprofile;

import com.fentetix.onboarding.delegate.OnboardingDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileFragmentInjector implements MembersInjector<CreateProfileFragment> {
    private final Provider<OnboardingDelegate> onboardingDelegateProvider;

    public CreateProfileFragmentInjector(Provider<OnboardingDelegate> onboardingDelegateProvider) {
        this.onboardingDelegateProvider = onboardingDelegateProvider;
    }

    @Override
    public void injectMembers(CreateProfileFragment instance) {
        injectOnboardingDelegate(instance, this.onboardingDelegateProvider.get());
    }

    /**
     * Static, so that generated component code can set the field directly with a delegate it has
     * already resolved.
     */
    public static void injectOnboardingDelegate(CreateProfileFragment instance, OnboardingDelegate onboardingDelegate) {
        instance.onboardingDelegate = onboardingDelegate;
    }
}
