/*
 * Completes when the payment API's clear call completes, adding no steps of its own, so errors and
 * timing come straight from that call.
 */
package app.usecase.payment.stripe.reset;

import app.api.ParkingApi;
import app.usecase.base.CompletableUseCase;

import io.reactivex.Completable;

public final class ResetPaymentUseCase extends CompletableUseCase {

  private final ParkingApi paymentRepository;

  public ResetPaymentUseCase(
      ParkingApi paymentRepository) {
    this.paymentRepository = paymentRepository;
  }

  @Override
  protected Completable buildCompletable() {
    return paymentRepository.clearParking();
  }
}
