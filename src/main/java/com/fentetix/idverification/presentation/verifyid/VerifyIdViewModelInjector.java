/*
 * Dagger members injector that fills VerifyIdViewModel's public use-case field from a Provider.
 */
package com.fentetix.idverification.presentation.verifyid;

import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyIdViewModelInjector implements MembersInjector<VerifyIdViewModel> {

	private final Provider<UpdateHasAgeVerifiedUseCase> updateHasAgeVerifiedUseCaseProvider;

	public VerifyIdViewModelInjector(Provider<UpdateHasAgeVerifiedUseCase> updateHasAgeVerifiedUseCaseProvider) {
		this.updateHasAgeVerifiedUseCaseProvider = updateHasAgeVerifiedUseCaseProvider;
	}

	@Override
	public void injectMembers(VerifyIdViewModel instance) {
		// Fetches from the provider at each injection, so whether instances are shared depends on
		// the provider's binding.
		injectUpdateHasAgeVerifiedUseCase(instance, this.updateHasAgeVerifiedUseCaseProvider.get());
	}

	/**
	 * Static, so the field can be assigned without building an injector.
	 */
	public static void injectUpdateHasAgeVerifiedUseCase(VerifyIdViewModel instance, UpdateHasAgeVerifiedUseCase useCase) {
		instance.updateHasAgeVerifiedUseCase = useCase;
	}
}
