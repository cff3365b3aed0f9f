/*
 * Splits device work between a local DeviceCache and a remote DeviceService. Position and device
 * reads, and the saving of device and position lists, go to the cache. Everything keyed by a QR
 * code goes to the remote service: actions, lookup, rental start, unlock, lock and ring. Every
 * method hands back the source's reactive type unchanged.
 */
package app.data.repository;

import app.api.DeviceApi;
import app.data.bolt.DeviceService;
import app.data.cache.DeviceCache;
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
import kotlin.jvm.internal.Intrinsics;

public final class DeviceRepository implements DeviceApi {
   private final DeviceService remoteDataSource;
   private final DeviceCache localDataSource;

   public DeviceRepository(DeviceService deviceRemoteDataSource, DeviceCache deviceLocalDataSource) {
      Intrinsics.checkNotNullParameter(deviceRemoteDataSource, "deviceRemoteDataSource");
      Intrinsics.checkNotNullParameter(deviceLocalDataSource, "deviceLocalDataSource");
      this.remoteDataSource = deviceRemoteDataSource;
      this.localDataSource = deviceLocalDataSource;
   }

   @Override
   public Single<List<DevicePosition>> fetchDevices() {
      // Unlike the id-filtered lookup below, this returns a Single, so it emits exactly one value
      // or an error rather than completing empty.
      return this.localDataSource.getAllPositions();
   }

   @Override
   public Maybe<List<DevicePosition>> fetchDevicesByIds(List<Long> ids) {
      // The id list is checked only for null; an empty list or duplicate ids are passed to the
      // cache as given.
      Intrinsics.checkNotNullParameter(ids, "ids");
      return this.localDataSource.getDevicesByIds(ids);
   }

   @Override
   public Maybe<Device> fetchDeviceById(long deviceId) {
      return this.localDataSource.getDeviceById(deviceId);
   }

   @Override
   public Completable unlinkDevices(List<Device> devices) {
      // The given devices are written to the cache through saveDevices, and no remote call is
      // made.
      Intrinsics.checkNotNullParameter(devices, "devices");
      return this.localDataSource.saveDevices(devices);
   }

   @Override
   public Completable reportDevices(List<DeviceLocation> positions) {
      // Positions are stored locally only, through savePositions; nothing is sent to the remote
      // service here.
      Intrinsics.checkNotNullParameter(positions, "positions");
      return this.localDataSource.savePositions(positions);
   }

   @Override
   public Single<DeviceAction> getDeviceStatus(String qrCode, String action) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      Intrinsics.checkNotNullParameter(action, "action");
      return this.remoteDataSource.performAction(qrCode, action);
   }

   @Override
   public Single<DevicePosition> fetchDeviceByCode(String qrCode) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.fetchDevice(qrCode);
   }

   @Override
   public Single<UserDto> setDeviceEnabled(String qrCode, boolean enabled) {
      // The enabled flag is forwarded with the QR code to startRental, and the user record it
      // returns is emitted.
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.startRental(qrCode, enabled);
   }

   @Override
   public Single<UserDto> fetchDeviceUser(String qrCode) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.unlockDevice(qrCode);
   }

   @Override
   public Single<UserDto> fetchDeviceTenant(String qrCode) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.lockDevice(qrCode);
   }

   @Override
   public Single<UserDto> fetchDeviceOwner(String qrCode) {
      Intrinsics.checkNotNullParameter(qrCode, "qrCode");
      return this.remoteDataSource.ringBike(qrCode);
   }

   @Override
   public Single<ReturnSummary> getDeviceBattery(Float query) {
      // The query is a boxed Float with no null check, so a null reaches fetchDeviceStatus as is.
      return this.remoteDataSource.fetchDeviceStatus(query);
   }
}
