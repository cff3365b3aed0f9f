/*
 * Returns ParkingApi.observeParking unchanged, so it emits a new list each time the repository's
 * stream does and ends or fails only when that stream does.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import app.api.ParkingApi;
import app.usecase.base.ObservableUseCase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Observes the stored list of available packages
 */
public final class PaymentMethodHistoryUseCase extends ObservableUseCase<List<PackageDto>> {

  private final ParkingApi paymentRepository;

  public PaymentMethodHistoryUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Observable<List<PackageDto>> buildObservable() {
    return paymentRepository.observeParking();
  }
}
