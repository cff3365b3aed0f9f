/*
 * Declares device calls that return RxJava sources. The two methods that take lists return
 * Completable, so callers learn only success or failure. Reads return Single when a value must
 * arrive and Maybe where the result may be absent, in which case the Maybe completes without
 * emitting.
 */
package app.api;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceAction;
import com.fentetix.bolt.domain.model.device.DeviceLocation;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.rental.ReturnSummary;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface DeviceApi {
    Completable reportDevices(List<DeviceLocation> devices);
    Completable unlinkDevices(List<Device> deviceId);

    Single<UserDto> fetchDeviceUser(String deviceId);
    /**
     * The threshold is a boxed Float, so the type admits null as well as a number.
     */
    Single<ReturnSummary> getDeviceBattery(Float batteryThreshold);
    Single<List<DevicePosition>> fetchDevices();
    Single<UserDto> setDeviceEnabled(String deviceId, boolean enabled);
    Single<DeviceAction> getDeviceStatus(String deviceStatus, String deviceCode);
    Single<UserDto> fetchDeviceOwner(String deviceId);
    Single<UserDto> fetchDeviceTenant(String deviceId);
    Maybe<List<DevicePosition>> fetchDevicesByIds(List<Long> deviceId);
    Maybe<Device> fetchDeviceById(long deviceId);
    Single<DevicePosition> fetchDeviceByCode(String deviceId);
}
