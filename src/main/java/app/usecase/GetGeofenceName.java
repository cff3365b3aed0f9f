/*
 * Fetches the current geofence settings and emits their safety quiz URL through
 * GeofenceNameMapper. A missing URL becomes an empty string.
 */
package app.usecase;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the safety quiz URL of the current geofence, or an empty string.
 */
public final class GetGeofenceName extends SingleUseCase<String> {
    private final GeofenceApi geofenceRepository;

	public GetGeofenceName(GeofenceApi geofenceRepository) {
        super();
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<String> buildSingle() {
        // Errors from fetchGeofenceSettings pass through unchanged; only a successful result is
        // mapped.
        Single<String> single = geofenceRepository.fetchGeofenceSettings().map(GeofenceNameMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository\n     \u2026l.orEmpty()\n            }");
        return single;
    }
}
