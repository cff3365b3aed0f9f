/*
 * Gives SafetyViewModel its pages use case: injectMembers takes a value from the provider on each
 * call and puts it into the public field through the static method, which can also be called
 * directly.
 */
package com.fentetix.bolt.safety.presentation;

import app.usecase.renting.SafetyPagesUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected field of {@link SafetyViewModel}.
 */
public final class SafetyViewModelInjector implements MembersInjector<SafetyViewModel> {

    private final Provider<SafetyPagesUseCase> safetyPagesUseCaseProvider;

    public SafetyViewModelInjector(Provider<SafetyPagesUseCase> safetyPagesUseCaseProvider) {
        this.safetyPagesUseCaseProvider = safetyPagesUseCaseProvider;
    }

    @Override
    public void injectMembers(SafetyViewModel instance) {
        // The view model's constructor reads this field, so the assignment has to happen before
        // that code runs.
        injectSafetyPagesUseCase(instance, safetyPagesUseCaseProvider.get());
    }

    public static void injectSafetyPagesUseCase(SafetyViewModel instance, SafetyPagesUseCase safetyPagesUseCase) {
        instance.safetyPagesUseCase = safetyPagesUseCase;
    }
}
