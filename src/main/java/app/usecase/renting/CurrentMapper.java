/*
 * Turns geofence settings into a Maybe of the start-title push by wrapping them in a
 * CurrentCallable. GeofenceCurrentUseCase uses the shared INSTANCE in flatMapMaybe.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.geofenceattributes.InRidePushDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class CurrentMapper<T, R> implements Function<GeofenceAttributes, MaybeSource<? extends InRidePushDto>> {

    @Override
    public final MaybeSource<? extends InRidePushDto> apply(@NotNull GeofenceAttributes attributes) {
        Intrinsics.checkParameterIsNotNull(attributes, "attributes");
        // fromCallable delays the attribute reads until subscription and completes empty when the
        // callable yields null, so disabled pushes emit nothing instead of failing.
        return Maybe.fromCallable(new CurrentCallable(attributes));
    }

    public static final CurrentMapper INSTANCE = new CurrentMapper();

}
