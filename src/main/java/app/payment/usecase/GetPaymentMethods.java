/*
 * Passes the chosen PaymentMethodDto to ParkingApi.fetchParkingZones and emits, unchanged, the
 * list of methods that call returns. Params wraps the method as a value object whose equality,
 * hash and text all delegate to the method's own.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import app.api.ParkingApi;
import app.usecase.base.ParamSingleUseCase;

import io.reactivex.Single;

import java.util.List;
import java.util.Objects;

/**
 * Makes the given payment method the default one and emits the updated list of methods
 */
public final class GetPaymentMethods
    extends ParamSingleUseCase<GetPaymentMethods.Params, List<PaymentMethodDto>> {

  private final ParkingApi paymentRepository;

  public GetPaymentMethods(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Single<List<PaymentMethodDto>> buildSingle(Params params) {
    // Does no local work: errors and the list's contents come straight from the repository's
    // Single.
    return paymentRepository.fetchParkingZones(params.getMethod());
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class Params {

    private final PaymentMethodDto method;

    public Params(PaymentMethodDto method) {
      this.method = method;
    }

    public PaymentMethodDto getMethod() {
      return method;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof Params)) return false;
      return Objects.equals(method, ((Params) o).method);
    }

    @Override
    public int hashCode() {
      // A null method hashes to 0, consistent with equals, which treats two null methods as equal.
      return method != null ? method.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(method=" + method + ")";
    }
  }
}
