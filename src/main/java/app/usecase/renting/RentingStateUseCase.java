/*
 * Derives the overall RentingState by zipping the default-renting check with the second renting
 * check and merging their two Booleans with RentingStateCombiner. RentingAttributesUseCase uses
 * this result. Both checks are injected and kept for the life of the object.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.enums.RentingState;

import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class RentingStateUseCase extends SingleUseCase<RentingState> {

    private final IsDefaultRentingEnabledUseCase defaultRentingUseCase;

    private final IsGotchaBikeRentingEnabledUseCase gotchaBikeRentingUseCase;

    public RentingStateUseCase(@NotNull IsDefaultRentingEnabledUseCase isDefaultRentingEnabledUseCase,
                               @NotNull IsGotchaBikeRentingEnabledUseCase isGotchaBikeRentingEnabledUseCase) {
        Intrinsics.checkParameterIsNotNull(isDefaultRentingEnabledUseCase, "isDefaultRentingEnabledUseCase");
        Intrinsics.checkParameterIsNotNull(isGotchaBikeRentingEnabledUseCase, "isGotchaBikeRentingEnabledUseCase");
        this.defaultRentingUseCase = isDefaultRentingEnabledUseCase;
        this.gotchaBikeRentingUseCase = isGotchaBikeRentingEnabledUseCase;
    }

    @Override
    protected Single<RentingState> buildSingle() {
        // Each build subscribes to both checks. If either fails, no state is emitted and the error
        // passes through, so the combiner only ever sees two values.
        Single<RentingState> zip = Single.zip(
            defaultRentingUseCase.execute(),
            gotchaBikeRentingUseCase.execute(),
            RentingStateCombiner.INSTANCE
        );
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(\n            …)\n            }\n        }");
        return zip;
    }

}
