/*
 * Maps geofence settings to the Boolean that TimeWindowChecker.isWithinWindow returns for the
 * second pair of renting times, getRentingStartTimeGotchaBike and getRentingEndTimeGotchaBike,
 * using one shared stateless INSTANCE.
 */
package app.usecase.renting;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import app.util2.TimeWindowChecker;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import org.jetbrains.annotations.NotNull;

final class FlagMapper<T, R> implements Function<GeofenceAttributes, Boolean> {

    @Override
    public final Boolean apply(@NotNull GeofenceAttributes attr) {
        Intrinsics.checkParameterIsNotNull(attr, "attr");
        return TimeWindowChecker.instance.isWithinWindow(attr.getRentingStartTimeGotchaBike(), attr.getRentingEndTimeGotchaBike());
    }

    public static final FlagMapper INSTANCE = new FlagMapper();

}
