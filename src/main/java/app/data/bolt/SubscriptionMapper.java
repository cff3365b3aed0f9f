/*
 * Adapts app.dto.subscription.SubscriptionMapper.mapSubscription to an RxJava Function so
 * PaymentRepository.fetchSubscription can turn a server Subscription into a SubscriptionDto.
 */
package app.data.bolt;


import com.fentetix.bolt.boltserver.model.Subscription;
import com.fentetix.bolt.domain.model.plan.SubscriptionDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class SubscriptionMapper<T, R> implements Function<Subscription, SubscriptionDto> {
    public static final SubscriptionMapper INSTANCE = new SubscriptionMapper();

    SubscriptionMapper() {
    }

    @Override // io.reactivex.functions.Function
    public final SubscriptionDto apply(Subscription it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Fully qualified because this class shares the simple name SubscriptionMapper with the
        // class it delegates to.
        return app.dto.subscription.SubscriptionMapper.mapSubscription(it);
    }
}
