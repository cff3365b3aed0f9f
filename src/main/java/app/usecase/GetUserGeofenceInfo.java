/*
 * Combines the user's rides count with the current geofence's slow rides threshold into one
 * SlowRidesStats. It fetches user attributes and geofence settings in parallel and joins them with
 * CombineUserGeofence.
 */
package app.usecase;

import com.fentetix.bolt.domain.model.rental.SlowRidesStats;

import app.api.GeofenceApi;
import app.api.UserApi;
import app.usecase.base.SingleUseCase;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Returns the user's rides count together with the geofence's slow rides threshold.
 */
public final class GetUserGeofenceInfo extends SingleUseCase<SlowRidesStats> {
    private final GeofenceApi geofenceRepository;
    private final UserApi userRepository;
    
	public GetUserGeofenceInfo(GeofenceApi geofenceRepository, UserApi userRepository) {
        super();
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        this.geofenceRepository = geofenceRepository;
        this.userRepository = userRepository;
    }

    @Override
    protected Single<SlowRidesStats> buildSingle() {
    	// zip subscribes to both fetches, emits once both succeed and fails as soon as either one
    	// errors.
    	Single<SlowRidesStats> single = Single.zip(userRepository.fetchUserAttributes(), geofenceRepository.fetchGeofenceSettings(), CombineUserGeofence.INSTANCE);
    	Intrinsics.checkNotNullExpressionValue(single, "Single.zip(\n            \u2026d\n            )\n        }");
        return single;
    }
}
