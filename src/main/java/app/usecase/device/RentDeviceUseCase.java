/*
 * Enables the device for a QR code through setDeviceEnabled, passing whether a loyalty ride credit
 * is used, then caches the returned user. When an additional rider is given, it chains
 * UpdateAdditionalRiderUseCase with that contact and completes only when that update does;
 * otherwise it completes right after caching. Errors from either step reach the subscriber, and
 * the user stays cached even if the rider update fails.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;
import app.domain.usecase.user.UpdateAdditionalRiderUseCase;

import com.fentetix.bolt.domain.model.UserDto;
import com.fentetix.bolt.domain.model.rental.ContactInfo;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Rents a device with given qr code
 */
public final class RentDeviceUseCase
    extends ParamCompletableUseCase<RentDeviceUseCase.RentDeviceParams> {
  private final DeviceApi deviceRepository;
  private final UserApi userRepository;
  /**
   * Runs only when RentDeviceParams carries a non-null additional rider.
   */
  private final UpdateAdditionalRiderUseCase updateCurrentRidersUseCase;

  public RentDeviceUseCase(
      DeviceApi deviceRepository,
      UserApi userRepository,
      UpdateAdditionalRiderUseCase updateCurrentRidersUseCase
  ) {
    this.deviceRepository = deviceRepository;
    this.userRepository = userRepository;
    this.updateCurrentRidersUseCase = updateCurrentRidersUseCase;
  }

  @Override
  protected Completable buildCompletable(RentDeviceUseCase.RentDeviceParams params) {
    Completable completableRide = deviceRepository
        .setDeviceEnabled(params.getQrCode(), params.getUseLoyaltyRideCredit())
        .flatMapCompletable(
            (Function<UserDto, CompletableSource>) user -> {
              userRepository.cacheUser(user);
              // A null rider means no rider update is sent; Completable.complete() finishes the
              // chain at once.
              if (params.getAdditionalRider() == null) {
                return Completable.complete();
              }
              // This update's completion or error becomes the result of the whole use case.
              return updateCurrentRidersUseCase.execute(
                  new UpdateAdditionalRiderUseCase.Params(params.getAdditionalRider())
              );
            }
        );
    return completableRide;
  }

  /**
   * Input for a rental: QR code, optional additional rider (null for none) and whether to spend a
   * loyalty ride credit.
   */
  public static final class RentDeviceParams {
    private final String qrCode;

    private final ContactInfo additionalRider;

    private final boolean useLoyaltyRideCredit;

    public final String getQrCode() {
      return this.qrCode;
    }

    public final ContactInfo getAdditionalRider() {
      return this.additionalRider;
    }

    public final boolean getUseLoyaltyRideCredit() {
      return useLoyaltyRideCredit;
    }

    public RentDeviceParams(
        String qrCode,
        ContactInfo additionalRider,
        boolean useLoyaltyRideCredit
    ) {
      this.qrCode = qrCode;
      this.additionalRider = additionalRider;
      this.useLoyaltyRideCredit = useLoyaltyRideCredit;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof RentDeviceParams)) {
        return false;
      }
      RentDeviceParams that = (RentDeviceParams) other;
      // All three fields must match; the two references are compared null-safely.
      return Intrinsics.areEqual(this.qrCode, that.qrCode)
          && Intrinsics.areEqual(this.additionalRider, that.additionalRider)
          && this.useLoyaltyRideCredit == that.useLoyaltyRideCredit;
    }

    @Override
    public int hashCode() {
      // Hash is (hash(qrCode) * 31 + hash(additionalRider)) * 31 + (flag ? 1 : 0), nulls as 0;
      // with both references null it is 1 when the credit flag is set and 0 otherwise.
      int result = (this.qrCode != null ? this.qrCode.hashCode() : 0) * 31;
      result = (result + (this.additionalRider != null ? this.additionalRider.hashCode() : 0)) * 31;
      return result + (this.useLoyaltyRideCredit ? 1 : 0);
    }

    @Override
    public String toString() {
      return "Params(qrCode=" + this.qrCode + ", additionalRider=" + this.additionalRider
          + ", useLoyaltyRideCredit=" + this.useLoyaltyRideCredit + ")";
    }

  }
}
