/*
 * Maps geofence settings to the fine amount as a Float for GeofenceAmountUseCase, with one shared
 * stateless INSTANCE serving every stream.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class AmountMapper<T, R> implements Function<GeofenceAttributes, Float> {

    @Override
    public final Float apply(@NotNull GeofenceAttributes it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        Float fineAmount = it.getFineAmount();
        // A missing fine becomes 0.0F, so the stream never emits null: null gives 0.0 and 12.5
        // gives 12.5.
        return fineAmount != null ? fineAmount.floatValue() : 0.0F;
    }

    public static final AmountMapper INSTANCE = new AmountMapper();

}
