package app.data.bolt;

import app.mapper.checkout.CheckoutMapperKt;
import com.fentetix.bolt.boltserver.model.UserOverview;
import com.fentetix.bolt.domain.model.rental.ReturnSummary;
import io.reactivex.functions.Function;

/**
 * Stateless mapper from UserOverview to ReturnSummary, shared through INSTANCE.
 */
final class DeviceStatusMapper<T, R> implements Function<UserOverview, ReturnSummary> {
  public static final DeviceStatusMapper INSTANCE = new DeviceStatusMapper();

  /**
   * Applies this function to the given argument.
   *
   * @param it the function argument
   * @return the function result
   */
  @Override
  public ReturnSummary apply(UserOverview it) {
    // Conversion rules live entirely in CheckoutMapperKt.
    return CheckoutMapperKt.toDomainCheckout(it);
  }
}
