/*
 * Turns a server DeviceInfo into a domain DevicePosition by mapping the device and its last
 * position. The device's price and renting-window fields are filled from the GeofenceConfig
 * singleton according to its vehicle type.
 */
package app.data.bolt;

import app.domain.extensions.VehicleTypeKt;
import app.intercom.GeofenceConfig;
import app.mapping.DeviceMapperKt;
import com.fentetix.bolt.boltserver.model.DeviceInfo;
import com.fentetix.bolt.domain.enums.DomainVehicleType;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import io.reactivex.functions.Function;

final class DeviceMapper<T, R> implements Function<DeviceInfo, DevicePosition> {
  public static final DeviceMapper INSTANCE = new DeviceMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public DevicePosition apply(DeviceInfo it) {

    Device device = DeviceMapperKt.toDevice(it.getDevice());
    GeofenceAttributes geofenceAttributes = GeofenceConfig.instance.getGeofenceAttributes();
    // Gotcha bikes take their renting start and end times from the Gotcha-specific geofence
    // attributes; every other vehicle type uses the general renting window.
    boolean isGotcha = (DomainVehicleType.GOTCHA_BIKE == VehicleTypeKt.toVehicleType(device));

    // setDistance receives the initial pay amount and setSpeed the per-minute price for this
    // vehicle type, replacing whatever toDevice had set in those fields.
    device.setDistance(GeofenceConfig.instance.getInitialPayAmount(VehicleTypeKt.toVehicleType(device)));
    device.setSpeed(GeofenceConfig.instance.getPriceMinuteRate(VehicleTypeKt.toVehicleType(device)));
    device.setStartTime(isGotcha ? geofenceAttributes.getRentingStartTimeGotchaBike() : geofenceAttributes.getRentingStartTime());
    device.setEndTime(isGotcha ? geofenceAttributes.getRentingEndTimeGotchaBike() : geofenceAttributes.getRentingEndTime());

    DevicePosition devicePosition = new DevicePosition(device, DeviceMapperKt.toPosition(it.getLastPosition()));
    return devicePosition;
  }
}
