/*
 * Loads the full list from ParkingApi.fetchAllParkingZones and keeps the entries flagged as
 * default. For example, for methods A, B (default) and C (default) it emits B, and for an empty
 * list it fails.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import app.api.ParkingApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Emits the user's default payment method
 */
public final class DefaultPaymentMethodUseCase extends SingleUseCase<PaymentMethodDto> {

  private final ParkingApi paymentRepository;

  public DefaultPaymentMethodUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Single<PaymentMethodDto> buildSingle() {
    // The first method flagged default wins; with none the Single fails with
    // NoSuchElementException.
    return paymentRepository.fetchAllParkingZones()
        .flatMapObservable(Observable::fromIterable)
        .filter(PaymentMethodDto::isDefault)
        .firstOrError();
  }
}
