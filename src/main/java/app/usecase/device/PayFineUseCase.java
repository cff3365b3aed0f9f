/*
 * Sends the fine amount to getDeviceBattery, then post-processes the ReturnSummary before emitting
 * it. It compares the loyalty points in the response's user state with those in the package
 * currently cached by UserApi, marks the receipt settled when they differ, and only then caches
 * the returned user and user state. The old points must be read before cachePackage replaces the
 * cached package.
 */
package app.usecase.device;

import app.api.DeviceApi;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import com.fentetix.bolt.domain.model.account.LoyaltyStats;
import com.fentetix.bolt.domain.model.account.UserState2;
import com.fentetix.bolt.domain.model.rental.ReturnSummary;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayFineUseCase extends
    ParamSingleUseCase<PayFineUseCase.PayFineParams, ReturnSummary> {

  private final DeviceApi deviceRepository;
  private final UserApi userRepository;

  public PayFineUseCase(
      DeviceApi deviceRepository,
      UserApi userRepository
  ) {
    this.deviceRepository = deviceRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Single<ReturnSummary> buildSingle(PayFineParams params) {
    Single single =
        deviceRepository.getDeviceBattery(params.getFineAmount()).map(
            (Function<ReturnSummary, ReturnSummary>) returnResponse -> {
              LoyaltyStats newStats = returnResponse.getUserState().getLoyaltyStats();
              // Stays null when there is no cached package or it has no loyalty stats.
              Integer oldPoints = null;
              Integer newPoints = newStats != null
                                  ? Integer.valueOf(newStats.getCurrentPoints()) : null;
              UserState2 currentPackage = userRepository.getCurrentPackage();
              if (currentPackage != null) {
                LoyaltyStats loyaltyStats = currentPackage.getLoyaltyStats();
                if (loyaltyStats != null) {
                  oldPoints = loyaltyStats.getCurrentPoints();
                }
              }
              // areEqual compares by value and null-safely: old 120 vs new 150 gives settled true,
              // 120 vs 120 gives false, null vs null gives false, and null vs 0 gives true.
              returnResponse.getReceipt().setSettled(!Intrinsics
                  .areEqual(oldPoints, newPoints));
              // Caching comes after the comparison; doing it first would make both point values
              // match and leave settled false.
              userRepository.cacheUser(returnResponse.getUser());
              userRepository.cachePackage(returnResponse.getUserState());
              return returnResponse;
            });
    return single;
  }

  public static final class PayFineParams {

    private final Float fineAmount;

    public final Float getFineAmount() {
      return this.fineAmount;
    }

    public PayFineParams(Float fineAmount) {
      this.fineAmount = fineAmount;
    }

    /**
     * Bit 1 of defaultsMask selects the default: mask 1 yields a null fineAmount whatever was
     * passed, mask 0 keeps it, for example 2.5f.
     */
    public PayFineParams(Float fineAmount, int defaultsMask, DefaultConstructorMarker marker) {
      this((defaultsMask & 1) != 0 ? null : fineAmount);
    }

    /**
     * Gives a params object whose fineAmount is null.
     */
    public PayFineParams() {
      this(null, 1, null);
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof PayFineParams)) {
        return false;
      }
      PayFineParams that = (PayFineParams) other;
      // Uses Float.equals, so NaN equals NaN while 0.0f and -0.0f differ.
      return Intrinsics.areEqual(this.fineAmount, that.fineAmount);
    }

    @Override
    public int hashCode() {
      return this.fineAmount != null ? this.fineAmount.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(fineAmount=" + this.fineAmount + ")";
    }
  }
}
