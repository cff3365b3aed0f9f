/*
 * Yields the start-title in-ride push for the current geofence, if there is one. Settings are
 * fetched once per build, and flatMapMaybe hands them to CurrentMapper, which emits the push or
 * completes empty.
 */
package app.usecase.renting;

import app.api.GeofenceApi;
import app.usecase.base.MaybeUseCase;

import com.fentetix.bolt.domain.model.geofenceattributes.InRidePushDto;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Maybe;

import org.jetbrains.annotations.NotNull;

public final class GeofenceCurrentUseCase extends MaybeUseCase<InRidePushDto> {

    private final GeofenceApi geofenceRepository;

    public GeofenceCurrentUseCase(@NotNull GeofenceApi geofenceRepository) {
        Intrinsics.checkParameterIsNotNull(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Maybe<InRidePushDto> buildMaybe() {
        // Using flatMapMaybe instead of map lets the disabled case finish with no value rather
        // than an error, while a failed fetch still errors.
        Maybe<InRidePushDto> flatMapMaybe = geofenceRepository
            .fetchGeofenceSettings()
            .flatMapMaybe(CurrentMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(flatMapMaybe, "geofenceRepository.getGe…l\n            }\n        }");
        return flatMapMaybe;
    }

}
