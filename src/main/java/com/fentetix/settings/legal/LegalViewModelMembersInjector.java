/*
 * Dagger members injector that fills LegalViewModel's use-case field from a Provider after the
 * view model has been constructed.
 */
package com.fentetix.settings.legal;

import com.fentetix.settings.usecases.LegalUrlUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegalViewModelMembersInjector implements MembersInjector<LegalViewModel> {
    private final Provider<LegalUrlUseCase> legalUrlUseCaseProvider;

    public LegalViewModelMembersInjector(Provider<LegalUrlUseCase> legalUrlUseCaseProvider) {
        this.legalUrlUseCaseProvider = legalUrlUseCaseProvider;
    }

    @Override
    public void injectMembers(LegalViewModel instance) {
        // The provider is called on every injection, so whether instances are shared depends on
        // the provider's scoping.
        injectLegalUrlUseCase(instance, this.legalUrlUseCaseProvider.get());
    }

    public static void injectLegalUrlUseCase(LegalViewModel instance, LegalUrlUseCase legalUrlUseCase) {
        instance.legalUrlUseCase = legalUrlUseCase;
    }
}
