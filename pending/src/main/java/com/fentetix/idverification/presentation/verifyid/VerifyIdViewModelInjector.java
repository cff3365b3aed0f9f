package com.fentetix.idverification.presentation.verifyid;

import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;

public final class VerifyIdViewModelInjector implements f.a<VerifyIdViewModel> {

	/**
	 * Field injection: must run before verifyAge is called.
	 */
	public static void injectUpdateHasAgeVerifiedUseCase(VerifyIdViewModel instance, UpdateHasAgeVerifiedUseCase useCase) {
		instance.updateHasAgeVerifiedUseCase = useCase;
	}
}
