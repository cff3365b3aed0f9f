/*
 * Serves as the zip combiner in GetUserGeofenceInfo, joining user attributes and geofence
 * attributes into one SlowRidesStats. It holds no state, so one shared instance is used.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.rental.SlowRidesStats;
import com.fentetix.bolt.domain.model.user.UserAttributesDto;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class CombineUserGeofence<T1, T2, R> implements BiFunction<UserAttributesDto, GeofenceAttributes, SlowRidesStats> {
	public static final CombineUserGeofence INSTANCE = new CombineUserGeofence();

	@Override
	public final SlowRidesStats apply(final UserAttributesDto userAttributes, GeofenceAttributes geofenceAttributes) {
		Intrinsics.checkNotNullParameter(userAttributes, "userAttributes");
		Intrinsics.checkNotNullParameter(geofenceAttributes, "geofenceAttributes");
		// Argument order matters: the user's rides count comes first and the geofence's slow rides
		// threshold second.
		return new SlowRidesStats(userAttributes.getRidesCount(), geofenceAttributes.getSlowRidesThreshold());
	}
}
