/*
 * Side-effect step for loadDevices that sets display and pricing values from GeofenceConfig on
 * each device and its location, then stores both in DataStorage keyed by device id.
 * GeofenceConfig.instance must already be set before the list arrives.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;

import app.data.cache.DataStorage;
import app.domain.extensions.VehicleTypeKt;
import app.intercom.GeofenceConfig;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class DeviceCacheConsumer<T> implements Consumer<List<? extends DevicePosition>> {
    public static final DeviceCacheConsumer INSTANCE = new DeviceCacheConsumer();

    DeviceCacheConsumer() {
    }

    @Override
    public final void accept(List<? extends DevicePosition> items) {
        Intrinsics.checkNotNullExpressionValue(items, "items");
        for (DevicePosition item : items) {
            // Both parts are used without null checks, so an item missing either one throws and
            // fails the whole stream.
            Device device = item.getDeviceAlias();
            DeviceLocation location = item.getPosition();
            location.setLabel(GeofenceConfig.instance.getUnitOfMeasure());
            location.setSelected(GeofenceConfig.instance.isShowRange());
            DataStorage.INSTANCE.getPositions().put(location.getDeviceId(), location);
            // Done before the distance and speed values are set, for every device in the list.
            device.markLost();
            // The values are looked up by the vehicle type derived from the device itself.
            device.setDistance(GeofenceConfig.instance.getInitialPayAmount(VehicleTypeKt.toVehicleType(device)));
            device.setSpeed(GeofenceConfig.instance.getPriceMinuteRate(VehicleTypeKt.toVehicleType(device)));
            DataStorage.INSTANCE.getDevices().put(device.getDeviceId(), device);
        }
    }
}
