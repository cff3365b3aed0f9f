/*
 * Forwards a type, two optional geo ids and a Stripe source to ParkingApi.fetchParkingSession and
 * emits the PackageDto it returns as a Single. The params class is an immutable holder with
 * null-safe equals and hashCode over all four fields.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import app.api.ParkingApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

/**
 * Adds a payment method from a Stripe source
 */
public final class AddPaymentMethodUseCase extends
        ParamSingleUseCase<AddPaymentMethodUseCase.AddPaymentMethodParams, PackageDto> {

  private final ParkingApi paymentRepository;

  public AddPaymentMethodUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }
  /**
   * Keeps no state of its own; the returned Single is the repository's, so its success value and
   * errors come straight from it.
   */
  @Override
  protected Single<PackageDto> buildSingle(AddPaymentMethodParams params) {
    return paymentRepository.fetchParkingSession(params.getType(), params.getAreaGeoId(),
                    params.getCityGeoId(), params.getStripeSource());
    }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class AddPaymentMethodParams {
    private final String type;

    /**
     * Boxed Integers, so either geo id may be null; equals uses Objects.equals, and hashCode
     * counts a null as 0.
     */
    private final Integer areaGeoId;

    private final Integer cityGeoId;

    private final String stripeSource;

    public AddPaymentMethodParams(String type, Integer areaGeoId, Integer cityGeoId, String stripeSource) {
      this.type = type;
      this.areaGeoId = areaGeoId;
      this.cityGeoId = cityGeoId;
      this.stripeSource = stripeSource;
    }

    public Integer getAreaGeoId() {
      return areaGeoId;
    }

    public Integer getCityGeoId() {
      return cityGeoId;
    }

    public String getStripeSource() {
      return stripeSource;
    }

    public String getType() {
      return type;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AddPaymentMethodParams)) return false;
      AddPaymentMethodParams that = (AddPaymentMethodParams) o;
      return java.util.Objects.equals(type, that.type) &&
          java.util.Objects.equals(areaGeoId, that.areaGeoId) &&
          java.util.Objects.equals(cityGeoId, that.cityGeoId) &&
          java.util.Objects.equals(stripeSource, that.stripeSource);
    }

    /**
     * Example: a null type, areaGeoId 1, cityGeoId 2 and a null source give 0, then 31·0+1 = 1,
     * 31·1+2 = 33, and 31·33+0 = 1023.
     */
    @Override
    public int hashCode() {
      int result = type != null ? type.hashCode() : 0;
      result = 31 * result + (areaGeoId != null ? areaGeoId.hashCode() : 0);
      result = 31 * result + (cityGeoId != null ? cityGeoId.hashCode() : 0);
      return 31 * result + (stripeSource != null ? stripeSource.hashCode() : 0);
    }

    /**
     * Labels itself just Params, like the other params classes in this package.
     */
    @Override
    public String toString() {
      return "Params(type=" + type + ", areaGeoId=" + areaGeoId + ", cityGeoId=" + cityGeoId + ", stripeSource=" + stripeSource + ")";
    }
  }
}
