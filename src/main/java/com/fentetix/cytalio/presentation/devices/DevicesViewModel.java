/*
 * Loads devices by id, turns each returned DevicePosition into a CytaLioDevice row, and publishes
 * the rows and an empty flag through two LiveData fields that DevicesFragment observes.
 * loadDevices either sets the empty flag directly or runs the by-ids use case asynchronously and
 * maps its result with toCytaLioDevices. ringDevice runs the check-in use case for one QR code.
 * Once that completes, it republishes the list with that device replaced by a selected item, which
 * the adapter turns into a one-time pulse. Both use cases are public fields set by
 * DevicesViewModelMembersInjector.
 */
package com.fentetix.cytalio.presentation.devices;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.usecase.base.ParamCompletableUseCase;
import app.usecase.base.ParamMaybeUseCase;
import app.usecase.device.CheckInDeviceUseCase;
import app.mobility.cytalio.StringIds;
import cytalio.model.CytaLioDevice;
import app.devices.fetch.DevicesByIdsUseCase;
import app.ui.base.BaseViewModel;
import app.ui.ext.CurrencyKt;
import app.ui.ext.DeviceKt;
import app.ui.ext.RxKt;
import app.model.BatteryLevel;
import app.model.IconType;
import app.model.VehicleModel;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.core.presentation.utils.ThresholdQrKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DevicesViewModel
extends BaseViewModel {
    public DevicesByIdsUseCase getDevicesPositionsByIdsUseCase;
    public CheckInDeviceUseCase ringDeviceUseCase;
    /**
     * Holds the rows currently shown, and markRinged reads it back as the base for each ring
     * update.
     */
    private final MutableLiveData<List<CytaLioDevice>> devicesLiveData = new MutableLiveData();
    /**
     * True for a null or empty id list or a load that returns no rows, and false after a load that
     * returns rows.
     */
    private final MutableLiveData<Boolean> emptyLiveData = new MutableLiveData();

    public DevicesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    /**
     * Static accessor through which ToCytaLioDevices calls the private mapping method.
     */
    public static final List access$toCytaLioDevices(DevicesViewModel devicesViewModel, List list) {
        return devicesViewModel.toCytaLioDevices(list);
    }

    private final void loadDevicePositions(List<Long> list) {
        ParamMaybeUseCase paramMaybeUseCase = this.getDevicesPositionsByIdsUseCase;
        // Throws when the injector has not yet set the use case.
        if (paramMaybeUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("getDevicesPositionsByIdsUseCase");
        }
        Maybe maybe = paramMaybeUseCase.execute(new DevicesByIdsUseCase.Params(list));
        ToCytaLioDevices toCytaLioDevices = new ToCytaLioDevices(this);
        // The Kotlin function reference is wrapped in FunctionWrapper because Maybe.map takes an
        // RxJava Function.
        Maybe devicesMaybe = maybe.map(new FunctionWrapper(toCytaLioDevices));
        Intrinsics.checkNotNullExpressionValue(devicesMaybe, "getDevicesPositionsByIds\u2026ap(::toCytaLioDevices)");
        // On success, DevicesLoaded publishes the mapped rows and the empty flag.
        BaseViewModel.subscribeMaybe$default(this, RxKt.subscribeMaybeAsync(devicesMaybe), 0, new DevicesLoaded(), null, 5, null);
    }

    private final List<CytaLioDevice> toCytaLioDevices(List<DevicePosition> list) {
        // The ArrayList is presized to the input size; 10 is used only when the size is unknown.
        // One row is produced per position, in input order.
        ArrayList<CytaLioDevice> devices = new ArrayList<CytaLioDevice>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DevicePosition devicePosition : list) {
            Device device = devicePosition.getDeviceAlias();
            DeviceLocation deviceLocation = devicePosition.getPosition();
            VehicleModel vehicleModel = DeviceKt.toVehicleType(device);
            Integer batteryLevel = deviceLocation.getBatteryLevel();
            // The battery percentage is passed to fromPercent as a boxed Integer, and the
            // light-style icon of the resulting level becomes the row's battery icon.
            int batteryIconId = BatteryLevel.FACTORY.fromPercent(batteryLevel).getIconRes(IconType.LIGHT);
            // The amount formatted from device.getSpeed() is inserted into the per_minute_tmpl
            // string further down.
            String price = CurrencyKt.formatAmount$default(device.getSpeed(), null, 1, null);
            // Both values are resource ids. The adapter passes deviceIconId to setImageResource
            // and vehicleNameId to setText.
            int deviceIconId = vehicleModel.getDescriptionRes();
            int vehicleNameId = vehicleModel.getBrand();
            String model = device.getModel();
            // A null model becomes the empty string for both the stored QR code and the masking
            // input, so neither qrCode nor maskedQrCode is null. For a model "X1", both start from
            // "X1".
            String qrSource = "";
            String qrCode = model != null ? model : "";
            String rawQrCode = device.getModel();
            if (rawQrCode != null) {
                qrSource = rawQrCode;
            }
            String maskedQrCode = ThresholdQrKt.maskQrCode(qrSource);
            // getContext comes from BaseViewModel, and the formatted price fills the template's
            // single argument.
            String minutePrice = this.getContext().getString(StringIds.per_minute_tmpl, price);
            Intrinsics.checkNotNullExpressionValue(minutePrice, "context.getString(R.string.per_minute_tmpl, price)");
            devices.add(new CytaLioDevice(deviceIconId, batteryIconId, vehicleNameId, qrCode, maskedQrCode, minutePrice));
        }
        return devices;
    }

    public final MutableLiveData<List<CytaLioDevice>> getDevicesLiveData() {
        return this.devicesLiveData;
    }

    public final MutableLiveData<Boolean> getEmptyLiveData() {
        return this.emptyLiveData;
    }

    /**
     * A null or empty id list skips the use case and only raises the empty flag, while
     * devicesLiveData keeps whatever it already held.
     */
    public final void loadDevices(List<Long> list) {
        if (list == null || list.isEmpty()) {
            this.emptyLiveData.setValue(Boolean.TRUE);
        } else {
            this.loadDevicePositions(list);
        }
    }

    public final void ringDevice(String qrCode) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        ParamCompletableUseCase paramCompletableUseCase = this.ringDeviceUseCase;
        // Throws when the injector has not yet set the use case.
        if (paramCompletableUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ringDeviceUseCase");
        }
        // The device is identified to the use case by its QR code, the same value the adapter
        // reports from a ring click.
        Completable completable = RxKt.subscribeCompletableAsync(paramCompletableUseCase.execute(new CheckInDeviceUseCase.CheckInDeviceParams(qrCode)));
        MarkRingedCallback markRingedCallback = new MarkRingedCallback(qrCode);
        // Failure is reported to the base helper with StringIds.ring_device_error, and success
        // runs MarkRingedCallback.
        BaseViewModel.subscribeCompletable$default(this, completable, StringIds.ring_device_error, markRingedCallback, null, 4, null);
    }

    /**
     * Function reference to {@code toCytaLioDevices}, used to map the loaded positions.
     */
    private static final class ToCytaLioDevices
    extends FunctionReferenceImpl
    implements Function1 {

        ToCytaLioDevices(DevicesViewModel devicesViewModel) {
            super(1, devicesViewModel, DevicesViewModel.class, "toCytaLioDevices", "toCytaLioDevices(Ljava/util/List;)Ljava/util/List;", 0);
        }

        public final List<CytaLioDevice> invoke(List<DevicePosition> p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            return DevicesViewModel.access$toCytaLioDevices((DevicesViewModel)this.receiver, p1);
        }

        @Override
        public Object invoke(Object object) {
            return this.invoke((List)object);
        }
    }

    /**
     * Success handler for the load. It publishes the rows and then the empty flag, so an empty
     * result both clears the adapter and shows the empty label.
     */
    private final class DevicesLoaded
    extends Lambda
    implements Function1 {

        DevicesLoaded() {
            super(1);
        }

        public final void onLoaded(List<CytaLioDevice> list) {
            DevicesViewModel.this.getDevicesLiveData().setValue(list);
            DevicesViewModel.this.getEmptyLiveData().setValue(list.isEmpty());
        }

        @Override
        public Object invoke(Object object) {
            this.onLoaded((List)object);
            return Unit.INSTANCE;
        }
    }

    private final class MarkRingedCallback
    extends Lambda
    implements Function0 {
        private final String qrCode;

        MarkRingedCallback(String qrCode) {
            super(0);
            this.qrCode = qrCode;
        }

        // Marks the rung device as selected in a copy of the current list
        public final void markRinged() {
            // Reads the list currently published. If none has been published yet, a completed ring
            // has no visible effect.
            List<CytaLioDevice> list = (List)DevicesViewModel.this.getDevicesLiveData().getValue();
            if (list != null) {
                // toMutableList returns a new list. A different list instance is needed because
                // ListAdapter ignores submitList with the list it already holds.
                List mutableList = CollectionsKt.toMutableList(list);
                if (mutableList != null) {
                    // Linear search for the first row whose QR code equals the rung one. index
                    // ends as -1 when no row matches, for example after a reload that no longer
                    // contains that device.
                    int index = 0;
                    Iterator iterator = mutableList.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            index = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((CytaLioDevice)iterator.next()).getQrCode(), this.qrCode)) {
                            break;
                        }
                        index++;
                    }
                    if (index != -1) {
                        // The row is replaced by the object copyDefault returns, with selected set
                        // to true. That makes areContentsTheSame report a change, so the holder
                        // rebinds and pulses.
                        CytaLioDevice cytaLioDevice = CytaLioDevice.copyDefault((CytaLioDevice)mutableList.get(index), 0, 0, 0, null, null, null, 63, null);
                        cytaLioDevice.setSelected(true);
                        Unit unit = Unit.INSTANCE;
                        mutableList.set(index, cytaLioDevice);
                        // DevicesFragment observes this LiveData and submits the new list to the
                        // adapter.
                        DevicesViewModel.this.getDevicesLiveData().setValue(mutableList);
                    }
                    return;
                }
            }
        }

        @Override
        public Object invoke() {
            this.markRinged();
            return Unit.INSTANCE;
        }
    }

}
