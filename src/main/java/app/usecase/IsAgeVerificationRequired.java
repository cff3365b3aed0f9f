/*
 * Fetches the current geofence settings and emits their age-verification-required flag.
 * AgeVerificationMapper does the mapping.
 */
package app.usecase;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns whether age verification is required in the current geofence.
 */
public final class IsAgeVerificationRequired extends SingleUseCase<Boolean> {

    private final GeofenceApi geofenceRepository;

	public IsAgeVerificationRequired(GeofenceApi geofenceRepository) {
        super();
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;

	}

    @Override
    protected Single<Boolean> buildSingle() {
        // Only a successful fetch is mapped; a fetch error reaches the subscriber unchanged.
        Single<Boolean> single = this.geofenceRepository.fetchGeofenceSettings().map(AgeVerificationMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository.getGe\u2026ionRequired\n            }");
        return single;
    }
}
