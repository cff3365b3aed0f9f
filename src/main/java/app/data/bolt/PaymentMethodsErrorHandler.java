/*
 * Used with onErrorResumeNext in PaymentRepository.loadPaymentMethods, it recovers nothing: it
 * re-emits the failure, replaced by a LoadPaymentMethodsException carrying the message ErrorUtils
 * extracts.
 */
package app.data.bolt;

import app.util.ErrorUtils;

import com.fentetix.bolt.domain.exceptions.LoadPaymentMethodsException;
import com.fentetix.bolt.domain.model.payment3.PaymentMethodDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.List;

final class PaymentMethodsErrorHandler<T, R> implements Function<Throwable, SingleSource<? extends List<? extends PaymentMethodDto>>> {
    public static final PaymentMethodsErrorHandler INSTANCE = new PaymentMethodsErrorHandler();

    PaymentMethodsErrorHandler() {
    }

    @Override // io.reactivex.functions.Function
    public final SingleSource<? extends List<PaymentMethodDto>> apply(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        String errorMessage = ErrorUtils.getErrorMessage(e);
        // When ErrorUtils yields null, the original Throwable is passed on untouched, so its type
        // and stack trace stay intact.
        return Single.error(errorMessage != null ? new LoadPaymentMethodsException(errorMessage) : e);
    }
}
