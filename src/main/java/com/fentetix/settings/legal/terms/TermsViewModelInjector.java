/*
 * Dagger member injector that fills TermsViewModel's public use-case field. injectMembers takes
 * the value from the provider on each call, and the static helper does the plain field assignment.
 */
package com.fentetix.settings.legal.terms;

import com.fentetix.settings.usecases.LegalUrlUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsViewModelInjector implements MembersInjector<TermsViewModel> {
    private final Provider<LegalUrlUseCase> getLegalUrlUseCaseProvider;

    public TermsViewModelInjector(Provider<LegalUrlUseCase> getLegalUrlUseCaseProvider) {
        this.getLegalUrlUseCaseProvider = getLegalUrlUseCaseProvider;
    }

    @Override
    public void injectMembers(TermsViewModel instance) {
        injectLegalUrlUseCase(instance, this.getLegalUrlUseCaseProvider.get());
    }

    public static void injectLegalUrlUseCase(TermsViewModel termsViewModel, LegalUrlUseCase legalUrlUseCase) {
        termsViewModel.getLegalUrlUseCase = legalUrlUseCase;
    }
}
