/*
 * Delegates to ParkingApi.getLastParking and returns its Maybe unchanged, so that repository
 * decides whether it emits, completes empty or fails.
 */
package app.payment.usecase;

import com.fentetix.bolt.domain.model.plan.PackageDto;

import app.api.ParkingApi;
import app.usecase.base.MaybeUseCase;

import io.reactivex.Maybe;

/**
 * Emits the user's current package, or completes empty when there is none
 */
public final class CurrentPaymentMethodUseCase extends MaybeUseCase<PackageDto> {

  private final ParkingApi paymentRepository;

  public CurrentPaymentMethodUseCase(ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Maybe<PackageDto> buildMaybe() {
    return paymentRepository.getLastParking();
  }
}
