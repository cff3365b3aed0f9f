/*
 * Device operations on the Bolt API, most keyed by a QR code. Each method makes one API call,
 * keeps only its first emission with firstOrError (an empty stream becomes a
 * NoSuchElementException error), then converts the server model with a singleton mapper.
 * startRental and ringBike also turn any failure, including a mapping failure, into a
 * RentException or RingException carrying the ErrorUtils message.
 */
package app.data.bolt;

import app.network2.ApiHolder;
import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.device.DeviceAction;
import com.fentetix.bolt.domain.model.device.DevicePosition;
import com.fentetix.bolt.domain.model.rental.ReturnSummary;
import io.reactivex.Single;

public final class DeviceService {

  private final ApiHolder apiHolder;

  public DeviceService(final ApiHolder apiHolder) {
    this.apiHolder = apiHolder;
  }

  public Single<DevicePosition> fetchDevice(String qrCode) {

    return apiHolder.getBoltApi()
        .getDeviceInfo(qrCode)
        .firstOrError()
        .map(DeviceMapper.INSTANCE);

  }

  /**
   * Issues the API's lockBike call for this QR code and maps the returned User to a UserDto.
   */
  public Single<UserDto> unlockDevice(String qrCode) {
    Single<UserDto> unlockDeviceSingle = apiHolder.getBoltApi()
        .lockBike(qrCode)
        .firstOrError()
        .map(UnlockUserMapper.INSTANCE);
    return unlockDeviceSingle;
  }

  public Single<DeviceAction> performAction(String qrCode, String action) {
    Single<DeviceAction> deviceActionSingle = apiHolder.getBoltApi()
        .chargeBike(qrCode, action)
        .firstOrError()
        .map(DeviceActionMapper.INSTANCE);
    return deviceActionSingle;
  }

  /**
   * Sends an empty string as rentBike's second argument together with the suspendRide flag.
   */
  public Single<UserDto> startRental(String qrCode, boolean suspendRide) {
    Single<UserDto> startRentalSingle = apiHolder.getBoltApi()
        .rentBike(qrCode, "", suspendRide)
        .firstOrError()
        .map(StartRentalUserMapper.INSTANCE)
        .onErrorResumeNext(RentErrorMapper.INSTANCE);

    return startRentalSingle;
  }

  /**
   * returnBike gets null in place of a QR code and only the location; the UserOverview it returns
   * becomes a ReturnSummary.
   */
  public Single<ReturnSummary> fetchDeviceStatus(Float location) {
    Single<ReturnSummary> deviceAlertSingle = apiHolder.getBoltApi()
        .returnBike(null, location)
        .firstOrError()
        .map(DeviceStatusMapper.INSTANCE);

    return deviceAlertSingle;
  }

  /**
   * The command string RING_BIKE is fixed here, so callers choose only the device.
   */
  public Single<UserDto> ringBike(String qrCode) {
    Single<UserDto> ringBikeSingle = apiHolder.getBoltApi()
        .sendBikeCommand(qrCode, "RING_BIKE")
        .firstOrError()
        .map(RingBikeUserMapper.INSTANCE)
        .onErrorResumeNext(RingErrorMapper.INSTANCE);
    return ringBikeSingle;
  }

  /**
   * Issues the API's unlockBike call for this QR code and maps the returned User to a UserDto.
   */
  public Single<UserDto> lockDevice(String qrCode) {
    Single<UserDto> lockDeviceSingle = apiHolder.getBoltApi()
        .unlockBike(qrCode)
        .firstOrError()
        .map(LockUserMapper.INSTANCE);
    return lockDeviceSingle;
  }
}
