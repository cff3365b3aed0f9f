/*
 * Maps geofence settings to the Boolean that TimeWindowChecker.isWithinWindow returns for the
 * renting start and end times. IsDefaultRentingEnabledUseCase uses the shared stateless INSTANCE.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import app.util2.TimeWindowChecker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class EndTimeMapper<T, R> implements Function<GeofenceAttributes, Boolean> {

    @Override
    public final Boolean apply(@NotNull GeofenceAttributes attr) {
        Intrinsics.checkParameterIsNotNull(attr, "attr");
        return TimeWindowChecker.instance.isWithinWindow(attr.getRentingStartTime(), attr.getRentingEndTime());
    }

    public static final EndTimeMapper INSTANCE = new EndTimeMapper();

}
