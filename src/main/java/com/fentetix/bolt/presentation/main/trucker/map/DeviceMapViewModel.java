/*
 * Builds device markers for the map and runs device actions from the map screen. Marker building
 * hands BikeStatusResolver a wrapper predicate that reads the current truck filter when called, so
 * no filter means no vehicle passes. disableTruckMode, loadDevice and changeDeviceState each
 * subscribe to a use case through BaseViewModel helpers, and their success handlers publish into a
 * SingleLiveEvent for the view. Those use-case fields are set by DeviceMapViewModelInjector and
 * must be in place before any of the three calls.
 */
package com.fentetix.bolt.presentation.main.trucker.map;

import android.app.Application;

import com.google.android.libraries.maps.model.Marker;
import com.fentetix.bolt.R;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceAction;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.presentation.main.map.MainMapViewModel;
import com.fentetix.trucker.presentation.filter.VehicleStateFilter;

import app.ui.base.BaseViewModel;
import app.ui.ext.RxKt;
import app.livedata.SingleLiveEvent;
import app.map.marker.DeviceMarkerBase;
import app.intercom.GeofenceConfig;
import app.usecase.device.DeviceActionUseCase;
import app.usecase.device.GetDeviceByIdUseCase;
import app.common.rider.domain.usecase.truck.DisableTruckModeUseCase;
import app.device.status.BikeStatusResolver;

import io.reactivex.Maybe;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Map;

public final class DeviceMapViewModel extends MainMapViewModel {
    /**
     * Public so DeviceMapViewModelInjector can assign it; it stays null until then.
     */
    public DeviceActionUseCase makeDeviceActionUseCase;
    public GetDeviceByIdUseCase getDeviceUseCase;
    public DisableTruckModeUseCase disableTruckModeUseCase;
    /**
     * Set by setTruckMode and cleared after every marker build.
     */
    private boolean truckModeActive;
    /**
     * A null filter makes TruckFilterFunction reject every vehicle.
     */
    private Function1<? super VehicleStateFilter, Boolean> truckFilter;
    /**
     * Fires true once disabling truck mode succeeds.
     */
    private final SingleLiveEvent<Boolean> visibleLiveData = new SingleLiveEvent<>();
    /**
     * Pairs the QR code that was sent with the action type the server returned.
     */
    private final SingleLiveEvent<Pair<String, DeviceAction.ActionType>> actionResultLiveData = new SingleLiveEvent<>();
    private final SingleLiveEvent<Device> deviceLiveData = new SingleLiveEvent<>();

    public DeviceMapViewModel(Application application) {
        super(application);
    }

    @Override
    public Pair<Map<Long, DeviceMarkerBase>, List<Marker>> buildMarkers(List<Device> devices, List<DeviceLocation> positions) {
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(positions, "positions");
        // The sleepy threshold is read from the global GeofenceConfig at each build, so a changed
        // config applies on the next build.
        BikeStatusResolver resolver = new BikeStatusResolver(
                getContext(),
                devices,
                positions,
                GeofenceConfig.instance.getGeofenceAttributes().getSleepyThreshold(),
                true,
                new TruckFilterFunction()
        );
        Pair<Map<Long, DeviceMarkerBase>, List<Marker>> result = resolver.buildMarkers();
        // Reset after every build, so a truck-mode flag set earlier covers one build at most.
        truckModeActive = false;
        return result;
    }

    // Delegates to the current truck filter; vehicles are excluded when no filter is set.
    private class TruckFilterFunction extends Lambda implements Function1 {

        @Override
        public Object invoke(Object p1) {
            return filter((VehicleStateFilter) p1);
        }

        public final boolean filter(VehicleStateFilter truckFilter) {
            Intrinsics.checkNotNullParameter(truckFilter, "truckFilter");

            // Read on every call rather than captured, so a filter set after the resolver was
            // created still applies.
            Function1<VehicleStateFilter, Boolean> currentFilter = getTruckFilter();
            if (currentFilter != null) {
                Boolean matches = currentFilter.invoke(truckFilter);
                // A null result from the filter counts as no match.
                if (matches != null) {
                    return matches;
                }
            }
            return false;
        }

        TruckFilterFunction() {
            super(1);
        }
    }

    public final SingleLiveEvent<Boolean> getVisible() {
        return visibleLiveData;
    }

    public final SingleLiveEvent<Pair<String, DeviceAction.ActionType>> getActionResult() {
        return actionResultLiveData;
    }

    public final SingleLiveEvent<Device> getDeviceResult() {
        return deviceLiveData;
    }

    @SuppressWarnings("unchecked")
    public final Function1<VehicleStateFilter, Boolean> getTruckFilter() {
        return (Function1<VehicleStateFilter, Boolean>) truckFilter;
    }

    public final void disableTruckMode() {
        // Failures are reported with error_disabling_booster, and success runs
        // DisableTruckModeAction.
        BaseViewModel.subscribeCompletable$default(
                this,
                withLoadingCompletable(disableTruckModeUseCase.execute()),
                R.string.error_disabling_booster,
                new DisableTruckModeAction(),
                null,
                4,
                null
        );
    }

    private class DisableTruckModeAction extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            onDisabled();
            return Unit.INSTANCE;
        }

        public final void onDisabled() {
            // Publishes true to the visible event.
            getVisible().setValue(true);
        }

        DisableTruckModeAction() {
            super(0);
        }
    }

    public final void loadDevice(long deviceId) {
        Maybe<Device> maybeUseCase = getDeviceUseCase.execute(
                new GetDeviceByIdUseCase.GetDeviceByIdParams(deviceId)
        );
        // The mask 5 lets both the 0 error resource and the trailing null argument fall back to
        // the helper's defaults.
        BaseViewModel.subscribeMaybe$default(
                this,
                RxKt.subscribeMaybeAsync(maybeUseCase),
                0,
                new DeviceLoaded(),
                null,
                5,
                null
        );
    }

    private class DeviceLoaded extends Lambda implements Function1 {
        @Override
        public Object invoke(Object p1) {
            handle((Device) p1);
            return Unit.INSTANCE;
        }

        public final void handle(Device device) {
            Intrinsics.checkNotNullParameter(device, "device");
            // Runs only when the Maybe emits a device, so an empty result publishes nothing.
            getDeviceResult().setValue(device);
        }

        DeviceLoaded() {
            super(1);
        }
    }

    public final void changeDeviceState(String qrCode, String action) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(action, "action");

        BaseViewModel.subscribeSingle$default(
                this,
                withLoadingSingle(makeDeviceActionUseCase.execute(
                        new DeviceActionUseCase.DeviceActionParams(qrCode, action)
                )),
                R.string.error_changing_device_state,
                new DeviceActionHandler(qrCode),
                null,
                4,
                null
        );
    }

    private class DeviceActionHandler extends Lambda implements Function1 {
        private final String qrCode;

        @Override
        public Object invoke(Object p1) {
            handle((DeviceAction) p1);
            return Unit.INSTANCE;
        }

        public final void handle(DeviceAction response) {
            Intrinsics.checkNotNullParameter(response, "response");
            // The qrCode captured at request time lets observers tell which device a response
            // belongs to when several requests overlap.
            getActionResult().setValue(new Pair<>(qrCode, response.getAction()));
        }

        DeviceActionHandler(String qrCode) {
            super(1);
            this.qrCode = qrCode;
        }
    }

    public final void setTruckMode(boolean truckMode) {
        this.truckModeActive = truckMode;
    }

    public final void setTruckFilter(Function1<? super VehicleStateFilter, Boolean> truckFilter) {
        this.truckFilter = truckFilter;
    }
}
