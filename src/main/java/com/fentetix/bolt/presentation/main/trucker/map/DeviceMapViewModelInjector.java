/*
 * Sets the three use-case fields of DeviceMapViewModel through static methods, one per field, with
 * direct assignment.
 */
package com.fentetix.bolt.presentation.main.trucker.map;

import dagger.MembersInjector;

import app.usecase.device.DeviceActionUseCase;
import app.usecase.device.GetDeviceByIdUseCase;
import app.common.rider.domain.usecase.truck.DisableTruckModeUseCase;

public final class DeviceMapViewModelInjector implements MembersInjector<DeviceMapViewModel> {
    /**
     * Does nothing, so the fields are filled only when the static inject methods below are called.
     */
    @Override
    public void injectMembers(DeviceMapViewModel deviceMapViewModel) {
        // Members are set through the static inject methods below.
    }

    public static void injectDisableTruckModeUseCase(DeviceMapViewModel instance, DisableTruckModeUseCase disableTruckModeUseCase) {
        instance.disableTruckModeUseCase = disableTruckModeUseCase;
    }

    public static void injectGetDeviceUseCase(DeviceMapViewModel instance, GetDeviceByIdUseCase getDeviceByIdUseCase) {
        instance.getDeviceUseCase = getDeviceByIdUseCase;
    }

    public static void injectMakeDeviceActionUseCase(DeviceMapViewModel instance, DeviceActionUseCase deviceActionUseCase) {
        instance.makeDeviceActionUseCase = deviceActionUseCase;
    }
}
