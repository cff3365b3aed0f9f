/*
 * Emits the default-renting flag as a single Boolean. Each build fetches geofence settings, and
 * EndTimeMapper checks the renting start and end times. RentingStateUseCase zips this flag with
 * the second renting flag.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class IsDefaultRentingEnabledUseCase extends SingleUseCase<Boolean> {

    private final GeofenceApi geofenceRepository;

    public IsDefaultRentingEnabledUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<Boolean> buildSingle() {
        // There is no fallback on error: a failed settings fetch fails this Boolean and any zip
        // that combines it.
        Single<Boolean> map = geofenceRepository
            .fetchGeofenceSettings()
            .map(EndTimeMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "geofenceRepository\n     …ingEndTime)\n            }");
        return map;
    }

}
