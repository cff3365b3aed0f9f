/*
 * Fetches the full geofence list from GeofenceApi with no parameters and no caching of its own;
 * GeofenceSelectionUseCase calls it when its cached list is missing, empty or not yet fetched.
 */
package app.geofence.selection;

import app.api.GeofenceApi;
import app.usecase.base.SingleUseCase;
import com.fentetix.bolt.domain.model.GeofenceDto;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import java.util.List;

public final class GetGeofencesUseCase extends SingleUseCase<List<GeofenceDto>> {
    private final GeofenceApi geofenceRepository;

    public GetGeofencesUseCase(GeofenceApi geofenceRepository) {
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<List<GeofenceDto>> buildSingle() {
        return geofenceRepository.fetchGeofences();
    }
}
