/*
 * Runs the two gm mode changes for the settings screen: enableGmMode passes the entered code to
 * the voucher use case and disableGmMode runs the save-current-user use case. Both wrap their
 * completable with withLoadingCompletable and subscribe it with a string shown on failure. Their
 * success callbacks post the new state to gmModeResult, true after enabling and false after
 * disabling, which the fragment observes. Both use case fields are set from outside, by the
 * injector's static methods, before either call.
 */
package com.fentetix.trucker.presentation.settings;

import android.app.Application;

import app.ui.res.StringIds2;
import app.usecase.trucker.ApplyVoucherUseCase;
import app.usecase.trucker.SaveCurrentUserUseCase;
import app.livedata.SingleLiveEvent;
import app.ui.base.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class TruckerSettingsViewModel extends BaseViewModel{

//###################################       CONSTRUCTORS       ###################################

	public ApplyVoucherUseCase enableGmModeUseCase;
	public SaveCurrentUserUseCase disableGmModeUseCase;

	private final SingleLiveEvent<Boolean> gmModeResult = new SingleLiveEvent<>();
	/**
	 * Provides feedback when gm mode changes
	 * If true gm mode is on
	 * If false gm mode is off
	 */
	public final SingleLiveEvent<Boolean> getGmModeResult(){
		return gmModeResult;
	}


	public TruckerSettingsViewModel(Application application){
		super(application);
		Intrinsics.checkNotNullParameter(application, "application");
	}




//###################################         WORKERS           ###################################

	public final void enableGmMode(String code){
		Intrinsics.checkNotNullParameter(code, "code");
		// The code goes into the use case params unchanged; only null is rejected by the check
		// above, so an empty code is still sent.
		final Completable completable = withLoadingCompletable(enableGmModeUseCase.execute(new ApplyVoucherUseCase.Params(code)));

		// mask 4: the error handler uses its default
		BaseViewModel.subscribeCompletable$default(this, completable, StringIds2.y, new Function0<Unit>() {
			public Unit invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
				getGmModeResult().setValue(true);
			}
		}, null, 4, null);
	}

	public final void disableGmMode(){
		Completable completable = withLoadingCompletable(disableGmModeUseCase.execute());
		// mask 4: the error handler uses its default
		BaseViewModel.subscribeCompletable$default(this, completable, StringIds2.w, new Function0<Unit>() {
			public Unit invoke() {
				this.invokeAction();
				return Unit.INSTANCE;
			}

			public final void invokeAction() {
				// Runs as the success callback given to subscribeCompletable, so false is posted
				// only from that path.
				getGmModeResult().setValue(false);
			}
		}, null, 4, null);
	}
}
