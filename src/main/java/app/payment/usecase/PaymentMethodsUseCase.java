/*
 * Returns ParkingApi.fetchAllParkingZones as is, with no caching or mapping. The same call backs
 * DefaultPaymentMethodUseCase, which filters this list for the default entry.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import app.api.ParkingApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import java.util.List;

/**
 * Loads the user's payment methods
 */
public final class PaymentMethodsUseCase extends SingleUseCase<List<PaymentMethodDto>> {

  private final ParkingApi paymentRepository;

  public PaymentMethodsUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Single<List<PaymentMethodDto>> buildSingle() {
    return paymentRepository.fetchAllParkingZones();
  }
}
