/*
 * Fills the three public use-case fields of a ScooterViewModel from Dagger providers.
 * injectMembers asks each provider for a value once per call and assigns it, and the static
 * setters allow a single field to be set on its own. ScooterViewModel's actions dereference these
 * fields, so injection must run before they are used.
 */
package com.fentetix.trucker.presentation.dialog2;

import app.usecase.device.CheckInDeviceUseCase;
import app.usecase.trucker.GetScooterByQrUseCase;
import app.usecase.trucker.ReleaseScooterUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScooterViewModelInjector implements MembersInjector<ScooterViewModel> {
  /**
   * Providers are held instead of instances, so each injectMembers call obtains its values at the
   * moment it runs.
   */
  private final Provider<GetScooterByQrUseCase> getScooterInfoUseCaseProvider;
  private final Provider<ReleaseScooterUseCase> refreshScooterUseCaseProvider;
  private final Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider;

  public ScooterViewModelInjector(
      Provider<GetScooterByQrUseCase> getScooterInfoUseCaseProvider,
      Provider<ReleaseScooterUseCase> refreshScooterUseCaseProvider,
      Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider) {
    this.getScooterInfoUseCaseProvider = getScooterInfoUseCaseProvider;
    this.refreshScooterUseCaseProvider = refreshScooterUseCaseProvider;
    this.ringDeviceUseCaseProvider = ringDeviceUseCaseProvider;
  }

  @Override
  public void injectMembers(ScooterViewModel instance) {
    // The three assignments are independent of each other; none of them reads another field, so
    // their order does not matter.
    setScooterInfoUseCase(instance, this.getScooterInfoUseCaseProvider.get());
    setRefreshScooterUseCase(instance, this.refreshScooterUseCaseProvider.get());
    setRingDeviceUseCase(instance, this.ringDeviceUseCaseProvider.get());
  }

  public static void setScooterInfoUseCase(ScooterViewModel instance, GetScooterByQrUseCase getScooterInfoUseCase) {
    instance.getScooterInfoUseCase = getScooterInfoUseCase;
  }

  public static void setRefreshScooterUseCase(ScooterViewModel instance, ReleaseScooterUseCase refreshScooterUseCase) {
    instance.refreshScooterUseCase = refreshScooterUseCase;
  }

  public static void setRingDeviceUseCase(ScooterViewModel instance, CheckInDeviceUseCase ringDeviceUseCase) {
    instance.ringDeviceUseCase = ringDeviceUseCase;
  }

}
