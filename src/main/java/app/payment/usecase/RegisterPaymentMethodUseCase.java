/*
 * Forwards the four Params fields to ParkingApi.startParking, in the order type, area id, city id,
 * code, and returns that Completable. Completion and failure are therefore the repository's.
 * Params is an immutable value class whose equality and hash cover all four fields, nulls
 * included.
 */
package app.payment.usecase;

import app.api.ParkingApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import java.util.Objects;

/**
 * Unlocks a package with an access code
 */
public final class RegisterPaymentMethodUseCase
    extends ParamCompletableUseCase<RegisterPaymentMethodUseCase.Params> {

  private final ParkingApi paymentRepository;

  public RegisterPaymentMethodUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Completable buildCompletable(Params params) {
    // Argument order matters: areaGeoId and cityGeoId share the Integer type, so swapping them
    // would still compile.
    return paymentRepository.startParking(params.getType(), params.getAreaGeoId(),
        params.getCityGeoId(), params.getUnlockCode());
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class Params {

    private final String type;

    /**
     * Nullable, like cityGeoId; forwarded as is.
     */
    private final Integer areaGeoId;

    /**
     * Boxed, so null and 0 are distinct values here and in equals.
     */
    private final Integer cityGeoId;

    private final String unlockCode;

    public Params(String type, Integer areaGeoId, Integer cityGeoId, String unlockCode) {
      this.type = type;
      this.areaGeoId = areaGeoId;
      this.cityGeoId = cityGeoId;
      this.unlockCode = unlockCode;
    }

    public String getType() {
      return type;
    }

    public Integer getAreaGeoId() {
      return areaGeoId;
    }

    public Integer getCityGeoId() {
      return cityGeoId;
    }

    public String getUnlockCode() {
      return unlockCode;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Params)) return false;
      Params that = (Params) o;
      // Objects.equals makes two null fields equal, so Params with null area and city ids equals
      // another Params with the same nulls and the same other fields.
      return Objects.equals(type, that.type) &&
          Objects.equals(areaGeoId, that.areaGeoId) &&
          Objects.equals(cityGeoId, that.cityGeoId) &&
          Objects.equals(unlockCode, that.unlockCode);
    }

    @Override
    public int hashCode() {
      // Combines the fields in declaration order with a multiplier of 31, counting nulls as 0; for
      // example, all four fields null give 0.
      int result = type != null ? type.hashCode() : 0;
      result = 31 * result + (areaGeoId != null ? areaGeoId.hashCode() : 0);
      result = 31 * result + (cityGeoId != null ? cityGeoId.hashCode() : 0);
      return 31 * result + (unlockCode != null ? unlockCode.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Params(type=" + type + ", areaGeoId=" + areaGeoId + ", cityGeoId=" + cityGeoId + ", unlockCode=" + unlockCode + ")";
    }
  }
}
