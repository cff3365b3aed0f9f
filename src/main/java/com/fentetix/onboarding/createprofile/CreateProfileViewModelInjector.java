/*
 * Dagger members injector for CreateProfileViewModel. On each injectMembers call it takes a
 * CreateProfileUseCase from its provider and assigns it to the view model's public field;
 * createProfile throws if this has not run.
 */
package com.fentetix.onboarding.createprofile;

import com.fentetix.onboarding.usecase.CreateProfileUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateProfileViewModelInjector implements MembersInjector<CreateProfileViewModel> {
    private final Provider<CreateProfileUseCase> createProfileUseCaseProvider;

    public CreateProfileViewModelInjector(Provider<CreateProfileUseCase> createProfileUseCaseProvider) {
        this.createProfileUseCaseProvider = createProfileUseCaseProvider;
    }

    @Override
    public void injectMembers(CreateProfileViewModel instance) {
        injectCreateProfileUseCase(instance, this.createProfileUseCaseProvider.get());
    }

    /**
     * Static entry point for generated code that already holds a resolved use case.
     */
    public static void injectCreateProfileUseCase(CreateProfileViewModel instance, CreateProfileUseCase createProfileUseCase) {
        instance.createProfileUseCase = createProfileUseCase;
    }
}
