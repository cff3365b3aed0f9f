/*
 * Sends the params' source to ParkingApi.fetchParkingUser, caches the user it returns through
 * UserApi, and completes without passing the user on. AttachPaymentSourceParams is a value class,
 * so two instances with the same source are equal and hash alike.
 */
package app.payment.usecase;

import app.api.ParkingApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import io.reactivex.Completable;

import java.util.Objects;

/**
 * Pays the unpaid balance from a Stripe source and caches the returned user
 */
public final class AttachPaymentSourceUseCase
    extends ParamCompletableUseCase<AttachPaymentSourceUseCase.AttachPaymentSourceParams> {

  private final ParkingApi paymentRepository;
  private final UserApi userRepository;

  public AttachPaymentSourceUseCase(ParkingApi paymentRepository, UserApi userRepository) {
    this.paymentRepository = paymentRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(AttachPaymentSourceParams params) {
    // Caching runs in doOnSuccess, so it happens before completion is signalled. A failed request
    // skips the cache and fails the Completable.
    return paymentRepository.fetchParkingUser(params.getStripeSource())
        .doOnSuccess(user -> userRepository.cacheUser(user))
        .ignoreElement();
  }

  /**
   * Params used to make the request to {@link ParkingApi}.
   */
  public static final class AttachPaymentSourceParams {

    private final String stripeSource;

    public AttachPaymentSourceParams(String stripeSource) {
      this.stripeSource = stripeSource;
    }

    public String getStripeSource() {
      return stripeSource;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (!(o instanceof AttachPaymentSourceParams)) return false;
      return Objects.equals(stripeSource, ((AttachPaymentSourceParams) o).stripeSource);
    }

    @Override
    public int hashCode() {
      // A null source hashes to 0, consistent with equals, which treats two null sources as equal
      // through Objects.equals.
      return stripeSource != null ? stripeSource.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(stripeSource=" + stripeSource + ")";
    }
  }
}
