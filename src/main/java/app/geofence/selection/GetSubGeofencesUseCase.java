/*
 * Fetches the sub-geofences of one area geofence through GeofenceApi.fetchGeofencesPage and, on
 * success, stores the result in appConfig as the nearby geofences before passing it on.
 * SelectGeofenceUseCase runs it after the area has been recorded, and uses the same list to pick a
 * city.
 */
package app.geofence.selection;

import app.api.GeofenceApi;
import bolt.state.BoltState;
import app.usecase.base.ParamSingleUseCase;
import com.fentetix.bolt.domain.model.GeofenceDto;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import java.util.List;

public final class GetSubGeofencesUseCase extends ParamSingleUseCase<GetSubGeofencesUseCase.SubGeofencesParams, List<GeofenceDto>> {
    private final BoltState appConfig;
    private final GeofenceApi geofenceRepository;

    /**
     * Holds only the area geofence id; equality and hash both come from that id, so params for the
     * same area are equal.
     */
    public static final class SubGeofencesParams {
        private final int areaGeofenceId;

        public SubGeofencesParams(int areaGeofenceId) {
            this.areaGeofenceId = areaGeofenceId;
        }

        public final int getAreaGeofenceId() {
            return areaGeofenceId;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SubGeofencesParams) {
                    SubGeofencesParams other = (SubGeofencesParams) o;
                    if (areaGeofenceId == other.areaGeofenceId) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Returns the id itself as the hash, so area 42 hashes to 42, which stays consistent with
         * equals comparing only that id.
         */
        @Override
        public int hashCode() {
            return areaGeofenceId;
        }

        @Override
        public String toString() {
            return "Params(areaGeofenceId=" + areaGeofenceId + ")";
        }
    }

    public GetSubGeofencesUseCase(BoltState appConfig, GeofenceApi geofenceRepository) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.appConfig = appConfig;
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Single<List<GeofenceDto>> buildSingle(SubGeofencesParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The list is written to appConfig only when the request succeeds. On error the nearby
        // geofences are not overwritten here, and the error reaches the subscriber.
        Single single = geofenceRepository.fetchGeofencesPage(params.getAreaGeofenceId()).doOnSuccess(new Consumer<List<? extends GeofenceDto>>() {
            @Override
            public final void accept(List<? extends GeofenceDto> subGeofences) {
                appConfig.setNearbyGeofences((List<GeofenceDto>) subGeofences);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "geofenceRepository\n     …ubGeofences\n            }");
        return single;
    }
}
