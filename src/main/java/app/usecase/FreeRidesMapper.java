/*
 * Turns loyalty stats into a yes/no flag for free rides, for use with map on the loyalty stats
 * Maybe.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.account.LoyaltyStats;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class FreeRidesMapper<T, R> implements Function<LoyaltyStats, Boolean> {
    public static final FreeRidesMapper INSTANCE;

    @Override
    public final Boolean apply(LoyaltyStats it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The test is strictly greater than zero: 0 available gives false, 1 or more gives true.
        return it.getFreeRidesAvailable() > 0;
    }

    static {
        FreeRidesMapper mapper = new FreeRidesMapper();
        INSTANCE = mapper;
    }
}
