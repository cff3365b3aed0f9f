/*
 * Emits the source ID of the default payment method by fetching the method list from the injected
 * API and passing it through the default-source mapper; no parameters are needed.
 */
package app.usecase.payment;

import app.api.ParkingApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

public final class PaymentSourceUseCase extends SingleUseCase<String> {

  private final ParkingApi paymentRepository;

  public PaymentSourceUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Single<String> buildSingle() {
    return paymentRepository.fetchAllParkingZones().map(DefaultPaymentSourceMapper.INSTANCE);
  }
}
