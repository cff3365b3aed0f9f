/*
 * Fetches the user tied to a QR code through fetchDeviceUser, caches it with cacheUser, and
 * exposes only completion or error. The mapper is a raw anonymous Function: apply casts each item
 * to UserDto, hands it to onUserFetched and returns Unit, which ignoreElement then discards.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import com.fentetix.bolt.domain.model.UserDto;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ScanQrCodeUseCase extends
    ParamCompletableUseCase<ScanQrCodeUseCase.ScanQrCodeParams> {

  private final DeviceApi deviceRepository;

  private final UserApi userRepository;

  public ScanQrCodeUseCase(DeviceApi deviceRepository,
      UserApi userRepository) {
    this.deviceRepository = deviceRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(ScanQrCodeParams params) {
    Completable completable =
        deviceRepository.fetchDeviceUser(params.getQrCode()).map(
            new Function() {
              public final void onUserFetched(UserDto user) {
                userRepository.cacheUser(user);
              }

              @Override
              public Object apply(Object it) {
                // An item that is not a UserDto fails this cast; map turns the thrown
                // ClassCastException into an error of the returned Completable.
                onUserFetched((UserDto) it);
                return Unit.INSTANCE;
              }
            }).ignoreElement();
    return completable;
  }

  /**
   * Value holder for the QR code with null-safe equality on qrCode; a null code hashes to 0.
   */
  public static final class ScanQrCodeParams {
    private final String qrCode;

    public final String getQrCode() {
      return this.qrCode;
    }

    public ScanQrCodeParams(String qrCode) {
      this.qrCode = qrCode;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof ScanQrCodeParams)) {
        return false;
      }
      ScanQrCodeParams that = (ScanQrCodeParams) other;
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
