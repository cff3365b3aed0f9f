/*
 * Yields the end-title in-ride push for the current geofence, if there is one. Settings are
 * fetched once per build, and flatMapMaybe hands them to AreaMapper, which emits the push or
 * completes empty.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.MaybeUseCase;

import com.fentetix.bolt.domain.model.geofenceattributes.InRidePushDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public final class GeofenceAreaUseCase extends MaybeUseCase<InRidePushDto> {

    private final GeofenceApi geofenceRepository;

    public GeofenceAreaUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Maybe<InRidePushDto> buildMaybe() {
        // Using flatMapMaybe instead of map lets the disabled case finish with no value rather
        // than an error, while a failed fetch still errors.
        Maybe<InRidePushDto> flatMapMaybe = geofenceRepository
            .fetchGeofenceSettings()
            .flatMapMaybe(AreaMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(flatMapMaybe, "geofenceRepository.getGe…l\n            }\n        }");
        return flatMapMaybe;
    }

}
