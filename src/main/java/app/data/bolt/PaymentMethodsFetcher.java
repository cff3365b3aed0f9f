/*
 * Runs after gateway initialisation in PaymentRepository.loadPaymentMethods, ignores the Boolean
 * and fetches the payment methods from StripeSingles.
 */
package app.data.bolt;

import app.payment.stripe.StripeSingles;

import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

final class PaymentMethodsFetcher<T, R> implements Function<Boolean, SingleSource<? extends List<? extends PaymentMethodDto>>> {
    public static final PaymentMethodsFetcher INSTANCE = new PaymentMethodsFetcher();

    PaymentMethodsFetcher() {
    }

    @Override // io.reactivex.functions.Function
    public final SingleSource<? extends List<PaymentMethodDto>> apply(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // observeOn moves delivery of the list, and of any error, to the io scheduler, so
        // downstream operators and subscribers run there unless they switch threads again.
        return StripeSingles.paymentMethods().observeOn(Schedulers.io());
    }
}
