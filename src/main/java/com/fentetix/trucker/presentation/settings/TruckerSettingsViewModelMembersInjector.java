/*
 * Assigns the view model's two use case fields through one static helper per field.
 */
package com.fentetix.trucker.presentation.settings;

import app.usecase.trucker.ApplyVoucherUseCase;
import app.usecase.trucker.SaveCurrentUserUseCase;

import dagger.MembersInjector;

public final class TruckerSettingsViewModelMembersInjector implements MembersInjector<TruckerSettingsViewModel>{

	/**
	 * Empty body: calling it leaves both fields as they were, so only the static helpers set them.
	 */
	@Override 
	public void injectMembers(TruckerSettingsViewModel target){
	}

	public static void injectDisableGmModeUseCase(TruckerSettingsViewModel $this$injectDisableGmModeUseCase, SaveCurrentUserUseCase disableGmModeUseCase){
		$this$injectDisableGmModeUseCase.disableGmModeUseCase = disableGmModeUseCase;
	}

	public static void injectEnableGmModeUseCase(TruckerSettingsViewModel $this$injectEnableGmModeUseCase, ApplyVoucherUseCase enableGmModeUseCase){
		$this$injectEnableGmModeUseCase.enableGmModeUseCase = enableGmModeUseCase;
	}
}
