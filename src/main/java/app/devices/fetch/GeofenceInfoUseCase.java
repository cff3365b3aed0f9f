/*
 * Supplies a Single of zone settings: the buildSingle override fetches geofence settings from the
 * injected GeofenceApi and converts the result into a ZoneInfoDto through GeofenceInfoMapper.
 */
package app.devices.fetch;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;

import com.fentetix.bolt.domain.model.geofenceattributes.ZoneInfoDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;

public final class GeofenceInfoUseCase extends SingleUseCase<ZoneInfoDto> {
    private final GeofenceApi geofenceRepository;

    public GeofenceInfoUseCase(GeofenceApi geofenceRepository) {
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<ZoneInfoDto> buildSingle() {
        // map runs the mapper only on success; an error from the API passes through the Single
        // untouched.
        Single single = this.geofenceRepository.fetchGeofenceSettings().map(GeofenceInfoMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository\n     …          )\n            }");
        return single;
    }
}
