/*
 * Ignores the incoming Boolean and starts StripeSingles.initGateway, so in
 * PaymentRepository.checkGatewayReady the gateway is initialised again after the reset step and
 * its Boolean becomes the chain's result.
 */
package app.data.bolt;

import app.payment.stripe.StripeSingles;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

final class GatewayObservable<T, R> implements Function<Boolean, SingleSource<? extends Boolean>> {
    public static final GatewayObservable INSTANCE = new GatewayObservable();

    GatewayObservable() {
    }

    @Override // io.reactivex.functions.Function
    public final SingleSource<? extends Boolean> apply(Boolean it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return StripeSingles.initGateway();
    }
}
