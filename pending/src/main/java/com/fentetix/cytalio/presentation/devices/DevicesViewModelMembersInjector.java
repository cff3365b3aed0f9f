package com.fentetix.cytalio.presentation.devices;

import app.usecase.device.CheckInDeviceUseCase;
import app.devices.fetch.DevicesByIdsUseCase;

import dagger.MembersInjector;

/**
 * Fields stay null until these run; both are read only after onCreate injection.
 */
public final class DevicesViewModelMembersInjector
implements MembersInjector<DevicesViewModel> {
    public static void injectDevicesPositionsUseCase(DevicesViewModel devicesViewModel, DevicesByIdsUseCase devicesByIdsUseCase) {
        devicesViewModel.getDevicesPositionsByIdsUseCase = devicesByIdsUseCase;
    }

    public static void injectRingDeviceUseCase(DevicesViewModel devicesViewModel, CheckInDeviceUseCase checkInDeviceUseCase) {
        devicesViewModel.ringDeviceUseCase = checkInDeviceUseCase;
    }
}
