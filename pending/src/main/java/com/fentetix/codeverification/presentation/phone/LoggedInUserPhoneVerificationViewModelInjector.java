package com.fentetix.codeverification.presentation.phone;

import verification.usecase.UpdatePhoneNumberUseCase;

/**
 * Field injector; each call overwrites the use case on the given view model.
 */
public final class LoggedInUserPhoneVerificationViewModelInjector implements f.a<LoggedInUserPhoneVerificationViewModel> {
    public static void injectLoggedInUserSendVerificationSmsUseCase(LoggedInUserPhoneVerificationViewModel loggedInUserPhoneVerificationViewModel, UpdatePhoneNumberUseCase updatePhoneNumberUseCase) {
        loggedInUserPhoneVerificationViewModel.loggedInUserSendVerificationSmsUseCase = updatePhoneNumberUseCase;
    }
}
