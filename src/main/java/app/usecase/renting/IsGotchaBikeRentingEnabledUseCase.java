/*
 * Emits the second renting flag as a single Boolean. Each build fetches geofence settings, and
 * FlagMapper checks its own pair of start and end times. RentingStateUseCase zips this flag with
 * the default-renting flag.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class IsGotchaBikeRentingEnabledUseCase extends SingleUseCase<Boolean> {

    private final GeofenceApi geofenceRepository;

    public IsGotchaBikeRentingEnabledUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<Boolean> buildSingle() {
        // There is no fallback on error: a failed settings fetch fails this Boolean and any zip
        // that combines it.
        Single<Boolean> map = geofenceRepository
            .fetchGeofenceSettings()
            .map(FlagMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "geofenceRepository\n     …          )\n            }");
        return map;
    }

}
