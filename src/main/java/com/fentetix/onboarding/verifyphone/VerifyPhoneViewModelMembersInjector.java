/*
 * Dagger members injector for VerifyPhoneViewModel. It keeps a provider for each of the three use
 * cases, and injectMembers assigns one instance from each to the view model's public fields.
 */
package com.fentetix.onboarding.verifyphone;

import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;
import com.fentetix.onboarding.usecase.VerifyPhoneNumberUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyPhoneViewModelMembersInjector
implements MembersInjector<VerifyPhoneViewModel> {
    /**
     * Providers are read only inside injectMembers, so each instance is obtained at injection time
     * rather than when the injector is built.
     */
    private final Provider<GetCompanyUseCase> getAccountCompanyUseCaseProvider;
    private final Provider<SendPhoneCodeUseCase> signInWithPhoneNumberUseCaseProvider;
    private final Provider<VerifyPhoneNumberUseCase> verifyPhoneNumberUseCaseProvider;

    public VerifyPhoneViewModelMembersInjector(
            Provider<GetCompanyUseCase> getAccountCompanyUseCaseProvider,
            Provider<SendPhoneCodeUseCase> signInWithPhoneNumberUseCaseProvider,
            Provider<VerifyPhoneNumberUseCase> verifyPhoneNumberUseCaseProvider) {
        this.getAccountCompanyUseCaseProvider = getAccountCompanyUseCaseProvider;
        this.signInWithPhoneNumberUseCaseProvider = signInWithPhoneNumberUseCaseProvider;
        this.verifyPhoneNumberUseCaseProvider = verifyPhoneNumberUseCaseProvider;
    }

    @Override
    public void injectMembers(VerifyPhoneViewModel instance) {
        // Each provider's get is called once per injection, and the three assignments do not
        // depend on one another.
        injectGetAccountCompanyUseCase(instance, this.getAccountCompanyUseCaseProvider.get());
        injectSignInWithPhoneNumberUseCase(instance, this.signInWithPhoneNumberUseCaseProvider.get());
        injectVerifyPhoneNumberUseCase(instance, this.verifyPhoneNumberUseCaseProvider.get());
    }

    /**
     * These static setters write a single field directly. injectMembers uses them with provider
     * instances, and they can also be called with an instance already in hand.
     */
    public static void injectGetAccountCompanyUseCase(VerifyPhoneViewModel verifyPhoneViewModel, GetCompanyUseCase getCompanyUseCase) {
        verifyPhoneViewModel.getAccountCompanyUseCase = getCompanyUseCase;
    }

    public static void injectSignInWithPhoneNumberUseCase(VerifyPhoneViewModel verifyPhoneViewModel, SendPhoneCodeUseCase sendPhoneCodeUseCase) {
        verifyPhoneViewModel.signInWithPhoneNumberUseCase = sendPhoneCodeUseCase;
    }

    public static void injectVerifyPhoneNumberUseCase(VerifyPhoneViewModel verifyPhoneViewModel, VerifyPhoneNumberUseCase verifyPhoneNumberUseCase) {
        verifyPhoneViewModel.verifyPhoneNumberUseCase = verifyPhoneNumberUseCase;
    }
}
