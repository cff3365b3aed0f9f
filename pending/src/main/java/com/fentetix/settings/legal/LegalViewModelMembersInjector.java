package com.fentetix.settings.legal;

import com.fentetix.settings.usecases.LegalUrlUseCase;

public final class LegalViewModelMembersInjector implements f.a<LegalViewModel> {
    /**
     * Plain field assignment, called after construction and before the view model is used.
     */
    public static void injectLegalUrlUseCase(LegalViewModel instance, LegalUrlUseCase legalUrlUseCase) {
        instance.legalUrlUseCase = legalUrlUseCase;
    }
}
