/*
 * Combines the default-renting flag and the second renting flag into one RentingState for the zip
 * in RentingStateUseCase, using one shared stateless INSTANCE.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.enums.RentingState;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.BiFunction;

import org.jetbrains.annotations.NotNull;

final class RentingStateCombiner<T1, T2, R> implements BiFunction<Boolean, Boolean, RentingState> {

    @Override
    public final RentingState apply(@NotNull Boolean defaultRentingEnabled, @NotNull Boolean gotchaBikeRentingEnabled) {
        RentingState rentingState;
        // Null flags are rejected here, with the parameter name, before any booleanValue call.
        Intrinsics.checkParameterIsNotNull(defaultRentingEnabled, "defaultRentingEnabled");
        Intrinsics.checkParameterIsNotNull(gotchaBikeRentingEnabled, "gotchaBikeRentingEnabled");
        // The mapping, case by case: true and true give FULL_RENTING, true and false give
        // DEFAULT_RENTING, false and true give GOTCHA_BIKE_RENTING, and false and false give
        // NO_RENTING.
        if (defaultRentingEnabled.booleanValue() && gotchaBikeRentingEnabled.booleanValue()) {
            rentingState = RentingState.FULL_RENTING;
        } else if (defaultRentingEnabled.booleanValue() || gotchaBikeRentingEnabled.booleanValue()) {
            if (defaultRentingEnabled.booleanValue()) {
                rentingState = RentingState.DEFAULT_RENTING;
            } else {
                if (!gotchaBikeRentingEnabled.booleanValue()) {
                    throw new UnsupportedOperationException("No renting combination supported");
                }
                rentingState = RentingState.GOTCHA_BIKE_RENTING;
            }
        } else {
            rentingState = RentingState.NO_RENTING;
        }
        return rentingState;
    }

    public static final RentingStateCombiner INSTANCE = new RentingStateCombiner();

}
