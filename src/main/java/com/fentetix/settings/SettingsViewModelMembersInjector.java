/*
 * Dagger members injector for SettingsViewModel. It keeps one provider per injectable field, and
 * on each injectMembers call it asks every provider for a value and writes that value into the
 * matching public field. The static inject methods each set a single field, so a caller can fill
 * one field without touching the others.
 */
package com.fentetix.settings;

import com.fentetix.settings.usecases.FetchCurrentUserUseCase;

import app.usecase.renting.WelcomeMessageUseCase;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.state.view.callback.OnStateSingle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsViewModelMembersInjector implements MembersInjector<SettingsViewModel> {
  /**
   * One provider per field; get() is called again on every injectMembers, so whether instances are
   * shared depends on how each provider is bound.
   */
  private final Provider<OnStateSingle> featureKeySettingsActionProvider;
  private final Provider<WelcomeMessageUseCase> getWelcomeMessageUseCaseProvider;
  private final Provider<FetchCurrentUserUseCase> logOutUseCaseProvider;
  private final Provider<UpdateCurrentAreaGeofenceUseCase> updateCurrentAreaGeofenceUseCaseProvider;

  /**
   * Only stores the four providers; no value is fetched until injectMembers runs.
   */
  public SettingsViewModelMembersInjector(
      Provider<OnStateSingle> featureKeySettingsActionProvider,
      Provider<WelcomeMessageUseCase> getWelcomeMessageUseCaseProvider,
      Provider<FetchCurrentUserUseCase> logOutUseCaseProvider,
      Provider<UpdateCurrentAreaGeofenceUseCase> updateCurrentAreaGeofenceUseCaseProvider) {
    this.featureKeySettingsActionProvider = featureKeySettingsActionProvider;
    this.getWelcomeMessageUseCaseProvider = getWelcomeMessageUseCaseProvider;
    this.logOutUseCaseProvider = logOutUseCaseProvider;
    this.updateCurrentAreaGeofenceUseCaseProvider = updateCurrentAreaGeofenceUseCaseProvider;
  }

  /**
   * Fills the four fields in a fixed order. If a provider throws, the fields after it stay unset,
   * and the view model methods that use those fields then throw
   * UninitializedPropertyAccessException.
   */
  @Override
  public void injectMembers(SettingsViewModel instance) {
    injectFeatureKeySettingsAction(instance, this.featureKeySettingsActionProvider.get());
    injectGetWelcomeMessageUseCase(instance, this.getWelcomeMessageUseCaseProvider.get());
    injectLogOutUseCase(instance, this.logOutUseCaseProvider.get());
    injectUpdateCurrentAreaGeofenceUseCase(instance, this.updateCurrentAreaGeofenceUseCaseProvider.get());
  }

  /**
   * Writes straight into the public field with no null check; the same holds for the three methods
   * below.
   */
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
