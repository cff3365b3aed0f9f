/*
 * Sends a Stripe source string to the payment API, caches the user object that call returns, and
 * completes once caching is done, dropping the user itself. The params wrap only the source string
 * and compare it with null-aware equality.
 */
package app.usecase.payment.stripe;

import app.api.ParkingApi;
import app.api.UserApi;
import app.usecase.base.ParamCompletableUseCase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;

public final class AttachStripeSourceUseCase extends
    ParamCompletableUseCase<AttachStripeSourceUseCase.AttachStripeSourceParams> {

  public static final class AttachStripeSourceParams {

    private final String stripeSource;

    public AttachStripeSourceParams(String stripeSource) {
      this.stripeSource = stripeSource;
    }

    public final String getStripeSource() {
      return stripeSource;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o instanceof AttachStripeSourceParams) {
        AttachStripeSourceParams other = (AttachStripeSourceParams) o;
        // Intrinsics.areEqual counts two null sources as equal and otherwise defers to equals.
        if (Intrinsics.areEqual(stripeSource, other.stripeSource)) {
          return true;
        }
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null source hashes to 0, consistent with equals treating two nulls as equal.
      return stripeSource != null ? stripeSource.hashCode() : 0;
    }

    @Override
    public String toString() {
      return "Params(stripeSource=" + stripeSource + ")";
    }
  }

  private final ParkingApi paymentRepository;
  private final UserApi userRepository;

  public AttachStripeSourceUseCase(ParkingApi paymentRepository, UserApi userRepository) {
    this.paymentRepository = paymentRepository;
    this.userRepository = userRepository;
  }

  @Override
  protected Completable buildCompletable(AttachStripeSourceParams params) {
    // If this API call fails, caching is skipped and the Completable fails with the same error.
    return paymentRepository.fetchParkingOwner(params.getStripeSource())
        .map(
            user -> {
              // The cache write is a side effect inside map; Unit is returned only so the mapping
              // has a value before ignoreElement drops it.
              userRepository.cacheUser(user);
              return Unit.INSTANCE;
            })
        .ignoreElement();
  }
}
