package com.fentetix.onboarding.createprofile;

import com.fentetix.onboarding.usecase.CreateProfileUseCase;

import dagger.MembersInjector;

public final class CreateProfileViewModelInjector implements MembersInjector<CreateProfileViewModel> {
    /**
     * Fills the field that createProfile reads. Without it, createProfile throws an
     * uninitialized-property exception.
     */
    public static void injectCreateProfileUseCase(CreateProfileViewModel instance, CreateProfileUseCase createProfileUseCase) {
        instance.createProfileUseCase = createProfileUseCase;
    }
}
