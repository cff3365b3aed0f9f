/*
 * Dagger members injector for LoggedInUserPhoneVerificationViewModel: injectMembers calls get on
 * the provider once per call and writes the result into the view model's public use case field.
 * The static helper does the same assignment without an injector instance, and one of them must
 * run before sendVerificationSms is called.
 */
package com.fentetix.codeverification.presentation.phone;

import verification.usecase.UpdatePhoneNumberUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoggedInUserPhoneVerificationViewModelInjector implements MembersInjector<LoggedInUserPhoneVerificationViewModel> {
    private final Provider<UpdatePhoneNumberUseCase> loggedInUserSendVerificationSmsUseCaseProvider;

    public LoggedInUserPhoneVerificationViewModelInjector(
            Provider<UpdatePhoneNumberUseCase> loggedInUserSendVerificationSmsUseCaseProvider) {
        this.loggedInUserSendVerificationSmsUseCaseProvider = loggedInUserSendVerificationSmsUseCaseProvider;
    }

    @Override
    public void injectMembers(LoggedInUserPhoneVerificationViewModel instance) {
        injectLoggedInUserSendVerificationSmsUseCase(instance, this.loggedInUserSendVerificationSmsUseCaseProvider.get());
    }

    public static void injectLoggedInUserSendVerificationSmsUseCase(LoggedInUserPhoneVerificationViewModel loggedInUserPhoneVerificationViewModel, UpdatePhoneNumberUseCase updatePhoneNumberUseCase) {
        loggedInUserPhoneVerificationViewModel.loggedInUserSendVerificationSmsUseCase = updatePhoneNumberUseCase;
    }
}
