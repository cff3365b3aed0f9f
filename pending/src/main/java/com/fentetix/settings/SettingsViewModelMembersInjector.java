package com.fentetix.settings;

import com.fentetix.settings.usecases.FetchCurrentUserUseCase;

import app.usecase.renting.WelcomeMessageUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.state.view.callback.OnStateSingle;

/**
 * Fills the view model's public dependency fields; all four must run before any action uses them,
 * or that action throws an uninitialized-property exception.
 */
public final class SettingsViewModelMembersInjector implements f.a<SettingsViewModel> {
  public static void injectFeatureKeySettingsAction(SettingsViewModel instance,
      OnStateSingle featureKeySettingsAction) {
    instance.featureKeySettingsAction = featureKeySettingsAction;
  }

  public static void injectGetWelcomeMessageUseCase(SettingsViewModel instance,
      WelcomeMessageUseCase getWelcomeMessageUseCase) {
    instance.getWelcomeMessageUseCase = getWelcomeMessageUseCase;
  }

  public static void injectLogOutUseCase(SettingsViewModel instance,
      FetchCurrentUserUseCase logOutUseCase) {
    instance.logOutUseCase = logOutUseCase;
  }

  public static void injectUpdateCurrentAreaGeofenceUseCase(SettingsViewModel instance,
      UpdateCurrentAreaGeofenceUseCase updateCurrentAreaGeofenceUseCase) {
    instance.updateCurrentAreaGeofenceUseCase = updateCurrentAreaGeofenceUseCase;
  }
}
