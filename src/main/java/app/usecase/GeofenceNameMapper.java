/*
 * Extracts the safety quiz URL from geofence attributes for GetGeofenceName. It turns a missing
 * URL into an empty string, so subscribers never receive null.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class GeofenceNameMapper<T, R> implements Function<GeofenceAttributes, String> {
	public static final GeofenceNameMapper INSTANCE;

	@Override
	public final String apply(GeofenceAttributes attr) {
		Intrinsics.checkNotNullParameter(attr, "attr");
		String url = attr.getSafetyQuizUrl();
		// For example, a geofence with no quiz URL set yields "" instead of null.
		return url != null ? url : "";
	}

	static {
		GeofenceNameMapper mapper = new GeofenceNameMapper();
		INSTANCE = mapper;
	}
}
