/*
 * Error callback for the subscription URL request that logs the throwable through Timber and
 * returns Unit; one shared instance is reused.
 */
package com.fentetix.payment.presentation.packages;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class SubscriptionErrorLogger implements Function1<Throwable, Unit> {
    public static final SubscriptionErrorLogger INSTANCE = new SubscriptionErrorLogger();

    @Override
    public Unit invoke(Throwable t) {
        timber.log.Timber.e(t, "onSubscriptionUrlClicked");
        return Unit.INSTANCE;
    }

    SubscriptionErrorLogger() {
    }
}
