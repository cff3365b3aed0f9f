/*
 * Dagger members injector that fills the four public use case fields of CodeVerificationViewModel.
 * injectMembers calls get once on each provider per call and assigns the results in a fixed order,
 * with the two email use cases last; the static helpers each set a single field and can be called
 * on their own. The view model needs the SMS pair for PHONE and the email pair for EMAIL, but this
 * injector sets all four regardless of type.
 */
package com.fentetix.codeverification.presentation.verify;

import app.core.common.domain.usecase.verification.SendEmailVerificationCodeUseCase;
import verification.usecase.UpdatePhoneNumberUseCase;
import verification.usecase.VerifyEmailCodeUseCase;
import verification.usecase.VerifyPhoneCodeUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeVerificationViewModelInjector implements MembersInjector<CodeVerificationViewModel> {
    private final Provider<UpdatePhoneNumberUseCase> loggedInUserSendVerificationSmsUseCaseProvider;
    private final Provider<VerifyPhoneCodeUseCase> loggedInUserVerifyNumberUseCaseProvider;
    private final Provider<SendEmailVerificationCodeUseCase> sendEmailVerificationCodeUseCaseProvider;
    private final Provider<VerifyEmailCodeUseCase> verifyEmailUseCaseProvider;

    /**
     * Providers are only stored here; no use case is obtained until injectMembers calls get.
     */
    public CodeVerificationViewModelInjector(
            Provider<UpdatePhoneNumberUseCase> loggedInUserSendVerificationSmsUseCaseProvider,
            Provider<VerifyPhoneCodeUseCase> loggedInUserVerifyNumberUseCaseProvider,
            Provider<SendEmailVerificationCodeUseCase> sendEmailVerificationCodeUseCaseProvider,
            Provider<VerifyEmailCodeUseCase> verifyEmailUseCaseProvider) {
        this.loggedInUserSendVerificationSmsUseCaseProvider = loggedInUserSendVerificationSmsUseCaseProvider;
        this.loggedInUserVerifyNumberUseCaseProvider = loggedInUserVerifyNumberUseCaseProvider;
        this.sendEmailVerificationCodeUseCaseProvider = sendEmailVerificationCodeUseCaseProvider;
        this.verifyEmailUseCaseProvider = verifyEmailUseCaseProvider;
    }

    @Override
    public void injectMembers(CodeVerificationViewModel instance) {
        injectLoggedInUserSendVerificationSmsUseCase(instance, this.loggedInUserSendVerificationSmsUseCaseProvider.get());
        injectLoggedInUserVerifyNumberUseCase(instance, this.loggedInUserVerifyNumberUseCaseProvider.get());
        injectSendEmailVerificationCodeUseCase(instance, this.sendEmailVerificationCodeUseCaseProvider.get());
        injectVerifyEmailUseCase(instance, this.verifyEmailUseCaseProvider.get());
    }

    /**
     * These are plain field writes with no null check; passing null leaves the view model throwing
     * UninitializedPropertyAccessException when that use case is later needed.
     */
    public static void injectLoggedInUserSendVerificationSmsUseCase(CodeVerificationViewModel codeVerificationViewModel, UpdatePhoneNumberUseCase updatePhoneNumberUseCase) {
        codeVerificationViewModel.loggedInUserSendVerificationSmsUseCase = updatePhoneNumberUseCase;
    }

    public static void injectLoggedInUserVerifyNumberUseCase(CodeVerificationViewModel codeVerificationViewModel, VerifyPhoneCodeUseCase verifyPhoneCodeUseCase) {
        codeVerificationViewModel.loggedInUserVerifyNumberUseCase = verifyPhoneCodeUseCase;
    }

    public static void injectSendEmailVerificationCodeUseCase(CodeVerificationViewModel codeVerificationViewModel, SendEmailVerificationCodeUseCase sendEmailVerificationCodeUseCase) {
        codeVerificationViewModel.sendEmailVerificationCodeUseCase = sendEmailVerificationCodeUseCase;
    }

    public static void injectVerifyEmailUseCase(CodeVerificationViewModel codeVerificationViewModel, VerifyEmailCodeUseCase verifyEmailCodeUseCase) {
        codeVerificationViewModel.verifyEmailUseCase = verifyEmailCodeUseCase;
    }
}
