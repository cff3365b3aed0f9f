/*
 * Picks the payment method flagged as default out of a list; PaymentRepository.addCard maps the
 * method list it gets back after setting a new default through the shared INSTANCE.
 */
package app.data.bolt;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.NoSuchElementException;

final class FirstDefaultMethod<T, R> implements Function<List<PaymentMethodDto>, PaymentMethodDto> {
    public static final FirstDefaultMethod INSTANCE = new FirstDefaultMethod();

    FirstDefaultMethod() {
    }

    @Override // io.reactivex.functions.Function
    public final PaymentMethodDto apply(List<PaymentMethodDto> methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        // Scans in list order and returns the first match, so with two defaults the earlier one
        // wins.
        for (PaymentMethodDto method : methods) {
            if (method.isDefault()) {
                return method;
            }
        }
        // An empty list, or one with no default, ends here; inside a Single map this exception
        // reaches subscribers as an error.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
