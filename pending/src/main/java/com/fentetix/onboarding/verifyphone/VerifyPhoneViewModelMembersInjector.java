package com.fentetix.onboarding.verifyphone;

import com.fentetix.onboarding.usecase.GetCompanyUseCase;
import com.fentetix.onboarding.usecase.SendPhoneCodeUseCase;
import com.fentetix.onboarding.usecase.VerifyPhoneNumberUseCase;

import dagger.MembersInjector;

/**
 * Assigns the three use-case fields after the view model exists; they stay null until these run.
 */
public final class VerifyPhoneViewModelMembersInjector
implements MembersInjector<VerifyPhoneViewModel> {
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
