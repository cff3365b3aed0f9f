package com.fentetix.codeverification.presentation.verify;

import app.mobility.shared.domain.usecase.user.SendEmailVerificationCodeUseCase;
import verification.usecase.UpdatePhoneNumberUseCase;
import verification.usecase.VerifyEmailCodeUseCase;
import verification.usecase.VerifyPhoneCodeUseCase;

/**
 * Field injector for the four use cases; each method overwrites the field, and a missing one makes
 * its path throw when used.
 */
public final class CodeVerificationViewModelInjector implements f.a<CodeVerificationViewModel> {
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
