/*
 * Tells whether the user has free rides by mapping the loyalty stats Maybe through
 * FreeRidesMapper. An empty stats result stays empty instead of becoming false.
 */
package app.usecase;

import app.usecase.base.MaybeUseCase;

import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns whether free rides are available.
 */
public final class HasFreeRides extends MaybeUseCase<Boolean> {

    private final GetLoyaltyStatsUseCase loyaltyStatsUseCase;

    public HasFreeRides(GetLoyaltyStatsUseCase getLoyaltyStatsUseCase) {
        super();
        Intrinsics.checkNotNullParameter(getLoyaltyStatsUseCase, "getLoyaltyStatsUseCase");
        this.loyaltyStatsUseCase = getLoyaltyStatsUseCase;
    }

    @Override
    protected Maybe<Boolean> buildMaybe() {
        // Subscribers must handle three outcomes: true, false, or completion with no value when
        // there is no package or no stats.
        Maybe<Boolean> maybe = loyaltyStatsUseCase.execute().map(FreeRidesMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(maybe, "getLoyaltyStatsUseCase()\u2026.freeRidesAvailable > 0 }");
        return maybe;
    }
}
