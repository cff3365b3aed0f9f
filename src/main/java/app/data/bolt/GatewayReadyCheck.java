/*
 * Ignores the incoming Boolean and returns StripeSingles.resetGateway; in
 * PaymentRepository.checkGatewayReady it runs only after the source deletion succeeds and before
 * the gateway is initialised again.
 */
package app.data.bolt;

import app.payment.stripe.StripeSingles;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class GatewayReadyCheck<T, R> implements Function<Boolean, SingleSource<? extends Boolean>> {
    public static final GatewayReadyCheck INSTANCE = new GatewayReadyCheck();

    GatewayReadyCheck() {
    }

    @Override // io.reactivex.functions.Function
    public final SingleSource<? extends Boolean> apply(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return StripeSingles.resetGateway();
    }
}
