/*
 * Asks ParkingApi.isParkingAvailable about a payment source id and emits its Boolean answer as a
 * Single; the params class wraps that one id.
 */
package app.payment.usecase;

import app.api.ParkingApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

/**
 * Checks the payment source with the given id
 */
public final class HasPaymentSourceUseCase
    extends ParamSingleUseCase<HasPaymentSourceUseCase.HasPaymentSourceParams, Boolean> {

  private final ParkingApi paymentRepository;

  public HasPaymentSourceUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  /**
   * Passes the id straight through with no local check, so a null id reaches the repository as is.
   */
  @Override
  protected Single<Boolean> buildSingle(HasPaymentSourceParams params) {
    return paymentRepository.isParkingAvailable(params.getSourceId());
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class HasPaymentSourceParams {

    /**
     * Final, so a params object cannot change after it is used for a request.
     */
    private final String sourceId;

    public HasPaymentSourceParams(String sourceId) {
      this.sourceId = sourceId;
    }

    public String getSourceId() {
      return sourceId;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof HasPaymentSourceParams)) return false;
      HasPaymentSourceParams params = (HasPaymentSourceParams) o;
      return java.util.Objects.equals(sourceId, params.sourceId);
    }

    /**
     * The hash is the id's own hash, or 0 for null, matching equals, which compares the id alone.
     */
    @Override
    public int hashCode() {
      return sourceId != null ? sourceId.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(sourceId=" + sourceId + ")";
    }
  }
}
