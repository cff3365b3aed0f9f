/*
 * Calls ParkingApi.fetchParkingReward with a type and optional geo ids, then refetches the active
 * package from UserApi, caches it and emits it. The two calls run in sequence, and the cache is
 * written only with state fetched after the first call succeeds.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.account.UserState2;
import app.api.ParkingApi;
import app.api.UserApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

public final class CancelPaymentUseCase extends ParamSingleUseCase<CancelPaymentUseCase.CancelPaymentParams, UserState2> {

  /**
   * Used for the first call; userRepository handles the refetch and the cache write.
   */
  private final ParkingApi paymentRepository;
  private final UserApi userRepository;

  public CancelPaymentUseCase(ParkingApi paymentRepository, UserApi userRepository) {
    this.paymentRepository = paymentRepository;
    this.userRepository = userRepository;
  }

  /**
   * flatMap ignores the first call's value and uses its success only to start fetchActivePackage;
   * if either call fails, cachePackage is skipped and the error is emitted.
   */
  @Override
  protected Single<UserState2> buildSingle(CancelPaymentParams params) {
    return paymentRepository.fetchParkingReward(params.getType(),
              params.getAreaGeoId(), params.getCityGeoId()).flatMap(it ->
              userRepository.fetchActivePackage()).doOnSuccess(userState ->
              userRepository.cachePackage(userState));
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class CancelPaymentParams {

    private final String type;

    /**
     * Nullable like cityGeoId; equals compares both with Objects.equals.
     */
    private final Integer areaGeoId;

    private final Integer cityGeoId;

    public CancelPaymentParams(String type, Integer areaGeoId, Integer cityGeoId) {
      this.type = type;
      this.areaGeoId = areaGeoId;
      this.cityGeoId = cityGeoId;
    }

    public Integer getAreaGeoId() {
      return areaGeoId;
    }

    public Integer getCityGeoId() {
      return cityGeoId;
    }

    public String getType() {
      return type;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof CancelPaymentParams)) return false;
      CancelPaymentParams that = (CancelPaymentParams) o;
      return java.util.Objects.equals(type, that.type) &&
          java.util.Objects.equals(areaGeoId, that.areaGeoId) &&
          java.util.Objects.equals(cityGeoId, that.cityGeoId);
    }

    /**
     * Example: a null type, areaGeoId 1 and cityGeoId 2 give 0, then 1, then 31·1+2 = 33.
     */
    @Override
    public int hashCode() {
      int result = type != null ? type.hashCode() : 0;
      result = 31 * result + (areaGeoId != null ? areaGeoId.hashCode() : 0);
      return 31 * result + (cityGeoId != null ? cityGeoId.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(type=" + type + ", areaGeoId=" + areaGeoId + ", cityGeoId=" + cityGeoId + ")";
    }
  }
}
