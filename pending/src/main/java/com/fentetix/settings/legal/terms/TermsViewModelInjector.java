package com.fentetix.settings.legal.terms;

import com.fentetix.settings.usecases.LegalUrlUseCase;

public final class TermsViewModelInjector implements f.a<TermsViewModel> {
    public static void injectLegalUrlUseCase(TermsViewModel termsViewModel, LegalUrlUseCase legalUrlUseCase) {
        // Field injection point; this must run before loadPrivacyPolicy or loadRentalAgreement is
        // called.
        termsViewModel.getLegalUrlUseCase = legalUrlUseCase;
    }
}
