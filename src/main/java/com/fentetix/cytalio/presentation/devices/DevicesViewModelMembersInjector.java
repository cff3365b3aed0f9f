/*
 * Dagger members injector for DevicesViewModel. It holds one provider per use case, and
 * injectMembers takes an instance from each provider and assigns it to the view model's matching
 * public field.
 */
package com.fentetix.cytalio.presentation.devices;

import app.usecase.device.CheckInDeviceUseCase;
import app.devices.fetch.DevicesByIdsUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicesViewModelMembersInjector
implements MembersInjector<DevicesViewModel> {
    private final Provider<DevicesByIdsUseCase> getDevicesPositionsByIdsUseCaseProvider;
    private final Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider;

    public DevicesViewModelMembersInjector(
            Provider<DevicesByIdsUseCase> getDevicesPositionsByIdsUseCaseProvider,
            Provider<CheckInDeviceUseCase> ringDeviceUseCaseProvider) {
        this.getDevicesPositionsByIdsUseCaseProvider = getDevicesPositionsByIdsUseCaseProvider;
        this.ringDeviceUseCaseProvider = ringDeviceUseCaseProvider;
    }

    @Override
    public void injectMembers(DevicesViewModel instance) {
        // The two assignments do not depend on each other. Both must have run before loadDevices
        // or ringDevice is called, because those methods throw on an unset field.
        injectDevicesPositionsUseCase(instance, this.getDevicesPositionsByIdsUseCaseProvider.get());
        injectRingDeviceUseCase(instance, this.ringDeviceUseCaseProvider.get());
    }

    /**
     * These static setters can also be called on their own to set one field with an instance
     * already in hand.
     */
    public static void injectDevicesPositionsUseCase(DevicesViewModel devicesViewModel, DevicesByIdsUseCase devicesByIdsUseCase) {
        devicesViewModel.getDevicesPositionsByIdsUseCase = devicesByIdsUseCase;
    }

    public static void injectRingDeviceUseCase(DevicesViewModel devicesViewModel, CheckInDeviceUseCase checkInDeviceUseCase) {
        devicesViewModel.ringDeviceUseCase = checkInDeviceUseCase;
    }
}
