/*
 * Provides the geofence fine amount as a single Float by fetching geofence settings and mapping
 * them through AmountMapper, so a missing amount arrives as 0.0F.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public final class GeofenceAmountUseCase extends SingleUseCase<Float> {

    private final GeofenceApi geofenceRepository;

    public GeofenceAmountUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<Float> buildSingle() {
        // Settings are fetched on every build. If the fetch fails, the mapper is skipped and the
        // error reaches the subscriber.
        Single<Float> map = geofenceRepository
            .fetchGeofenceSettings()
            .map(AmountMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(map, "geofenceRepository\n     … { it.fineAmount ?: .0F }");
        return map;
    }

}
