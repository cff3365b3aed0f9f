/*
 * Picks the source ID of the default payment method from a list, as a shared stateless mapping
 * function.
 */
package app.usecase.payment;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import io.reactivex.functions.Function;

import java.util.List;

final class DefaultPaymentSourceMapper<T, R> implements Function<List<? extends PaymentMethodDto>, String> {

  public static final DefaultPaymentSourceMapper INSTANCE = new DefaultPaymentSourceMapper<>();

  @Override
  public final String apply(List<? extends PaymentMethodDto> methods) {

    PaymentMethodDto defaultMethod = null;
    // The scan goes in list order and stops at the first method flagged default, so with several
    // defaults the earliest wins.
    for (PaymentMethodDto method : methods) {
      if (method.isDefault()) {
        defaultMethod = method;
        break;
      }
    }

    // Yields null when the list is empty or no method is marked default.
    return defaultMethod != null ? defaultMethod.getSourceId() : null;
  }
}
