package com.fentetix.trucker.presentation.dialog2;

import app.usecase.device.CheckInDeviceUseCase;
import app.usecase.trucker.GetScooterByQrUseCase;
import app.usecase.trucker.ReleaseScooterUseCase;

/**
 * Field injector for ScooterViewModel; each setter writes one public use-case field and must run
 * before any fetch, refresh or ring call.
 */
public final class ScooterViewModelInjector implements f.a<ScooterViewModel> {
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
