/*
 * Marks the user as age-verified through UpdateHasAgeVerifiedUseCase, then fires ageVerifiedEvent
 * with true. verifyAge wraps the use case's Completable in the base class loading helper and
 * subscribes to it, passing the generic error string for failures.
 */
package com.fentetix.idverification.presentation.verifyid;

import android.app.Application;

import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;
import app.modules.verification.StringIds;
import app.modules.verification.usecase.UpdateHasAgeVerifiedUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;

public final class VerifyIdViewModel
		extends BaseViewModel {

	/**
	 * Set only to TRUE, when verifyAge completes.
	 */
	private final SingleLiveEvent<Boolean> ageVerifiedEvent = new SingleLiveEvent<>();

    public VerifyIdViewModel(Application application) {
        super(application);
    }

	/**
	 * Set by VerifyIdViewModelInjector; verifyAge calls it directly, so it must be injected before
	 * verifyAge runs.
	 */
	public UpdateHasAgeVerifiedUseCase updateHasAgeVerifiedUseCase;

	public final SingleLiveEvent<Boolean> getAgeVerifiedEvent() {
		return this.ageVerifiedEvent;
	}

	public final void verifyAge() {
		Completable completable = updateHasAgeVerifiedUseCase.execute();

		// Runs on completion and sets TRUE with setValue, which LiveData allows only on the main
		// thread.
		final class AgeVerifiedAction
				extends Lambda implements Function0 {

			@Override
			public Object invoke() {
				markAgeVerified();
				return Unit.INSTANCE;
			}

			public final void markAgeVerified() {
				getAgeVerifiedEvent().setValue(Boolean.TRUE);
			}

			AgeVerifiedAction() {
				super(0);
			}
		}

		AgeVerifiedAction ageVerifiedAction = new AgeVerifiedAction();

		BaseViewModel.subscribeCompletable$default(this, withLoadingCompletable(completable), StringIds.genericError, ageVerifiedAction, null, 4, null);
	}
}
