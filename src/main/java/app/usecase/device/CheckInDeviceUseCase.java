/*
 * Resolves the owner of the device behind a QR code through fetchDeviceOwner, caches that user
 * with cacheUser, and reports only completion or error. The map returns Unit so ignoreElement can
 * drop the value. An exception thrown by cacheUser inside map surfaces as an error of the returned
 * Completable rather than being thrown to the caller.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CheckInDeviceUseCase extends
    ParamCompletableUseCase<CheckInDeviceUseCase.CheckInDeviceParams> {

  private final DeviceApi deviceRepository;
  private final UserApi userRepository;

  public CheckInDeviceUseCase(
      DeviceApi deviceRepository,
      UserApi userRepository
  ) {
    this.deviceRepository = deviceRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(CheckInDeviceUseCase.CheckInDeviceParams params) {
    // getQrCode is read when buildCompletable runs, while caching happens once per emitted user on
    // each subscription.
    Completable completable =
        deviceRepository.fetchDeviceOwner(params.getQrCode()).map(
            user -> {
              userRepository.cacheUser(user);
              return Unit.INSTANCE;
            }).ignoreElement();
    return completable;
  }

  /**
   * Holds the scanned QR code; equality compares qrCode null-safely and a null code hashes to 0,
   * so two params with null codes are equal.
   */
  public static final class CheckInDeviceParams {

    private final String qrCode;

    public final String getQrCode() {
      return this.qrCode;
    }

    public CheckInDeviceParams(String qrCode) {
      this.qrCode = qrCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof CheckInDeviceParams)) {
        return false;
      }
      CheckInDeviceParams that = (CheckInDeviceParams) other;
      return Intrinsics.areEqual(this.qrCode, that.qrCode);
    }

    @Override
    public int hashCode() {
      return this.qrCode != null ? this.qrCode.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(qrCode=" + this.qrCode + ")";
    }
  }
}
