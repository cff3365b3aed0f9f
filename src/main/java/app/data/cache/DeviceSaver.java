/*
 * Prepares each incoming device with pricing and renting hours taken from the geofence config for
 * its vehicle type, then stores it in DataStorage's devices map keyed by device id.
 */
package app.data.cache;

import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import app.intercom.GeofenceConfig;
import app.domain.extensions.VehicleTypeKt;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

final class DeviceSaver<V> implements Callable<Object> {
    final List devices;

    DeviceSaver(List list) {
        this.devices = list;
    }

    public final void save() {
        for (Device device : (List<Device>) this.devices) {
            GeofenceConfig geofenceConfig = GeofenceConfig.instance;
            GeofenceAttributes config = geofenceConfig.getGeofenceAttributes();
            // Only this one vehicle type takes the separate start and end times, and every other
            // type shares the default pair.
            boolean isGotchaBike = VehicleTypeKt.toVehicleType(device) == DomainVehicleType.GOTCHA_BIKE;
            // The initial pay amount is written into the distance field, and the minute rate below into
            // the speed field.
            device.setDistance(geofenceConfig.getInitialPayAmount(VehicleTypeKt.toVehicleType(device)));
            device.setSpeed(geofenceConfig.getPriceMinuteRate(VehicleTypeKt.toVehicleType(device)));
            device.setStartTime(isGotchaBike ? config.getRentingStartTimeGotchaBike() : config.getRentingStartTime());
            device.setEndTime(isGotchaBike ? config.getRentingEndTimeGotchaBike() : config.getRentingEndTime());
            // put replaces any stored device with the same id, so when the list holds duplicates
            // the last one wins.
            DataStorage.INSTANCE.getDevices().put(Long.valueOf(device.getDeviceId()), device);
        }
    }

    @Override
    public Object call() {
        // Unit is returned only because Callable needs a value, and Completable.fromCallable
        // discards it.
        save();
        return Unit.INSTANCE;
    }
}
