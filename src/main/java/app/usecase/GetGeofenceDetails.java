/*
 * Fetches the geofence settings and reduces them to the sponsor details (text and light and dark
 * logo URLs). It uses the shared GeofenceDetailsMapper.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.rental.Sponsor;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Get geofence details.
 */
public final class GetGeofenceDetails extends SingleUseCase<Sponsor> {
    private final GeofenceApi geofenceRepository;

	public GetGeofenceDetails(GeofenceApi geofenceRepository) {
        super();
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<Sponsor> buildSingle() {
        // A failed settings fetch fails the whole Single; the mapper runs only on a successful
        // result.
        Single<Sponsor> single = geofenceRepository.fetchGeofenceSettings().map(GeofenceDetailsMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository.getGe\u2026          )\n            }");
        return single;
    }
}
