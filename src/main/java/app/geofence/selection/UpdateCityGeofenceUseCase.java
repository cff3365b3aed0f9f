/*
 * Saves a chosen city geofence through GeofenceApi.saveGeofence and, once the save completes,
 * records that city's id in Analytics. SelectGeofenceUseCase runs it before reporting
 * CitySelected, so a failed save stops that result.
 */
package app.geofence.selection;

import analytics.Analytics;
import app.api.GeofenceApi;
import app.usecase.base.ParamCompletableUseCase;
import com.fentetix.bolt.domain.model.GeofenceDto;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.functions.Action;

public final class UpdateCityGeofenceUseCase extends ParamCompletableUseCase<UpdateCityGeofenceUseCase.CityGeofenceParams> {
    private final GeofenceApi geofenceRepository;

    /**
     * Wraps the city geofence, which must be non-null; equality and hash come from that geofence
     * alone.
     */
    public static final class CityGeofenceParams {
        private final GeofenceDto cityGeofence;

        public CityGeofenceParams(GeofenceDto cityGeofence) {
            Intrinsics.checkNotNullParameter(cityGeofence, "cityGeofence");
            this.cityGeofence = cityGeofence;
        }

        public final GeofenceDto getCityGeofence() {
            return cityGeofence;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof CityGeofenceParams) {
                    CityGeofenceParams other = (CityGeofenceParams) o;
                    if (Intrinsics.areEqual(cityGeofence, other.cityGeofence)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            GeofenceDto geofenceDto = cityGeofence;
            return geofenceDto != null ? geofenceDto.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Params(cityGeofence=" + cityGeofence + ")";
        }
    }

    public UpdateCityGeofenceUseCase(GeofenceApi geofenceRepository) {
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        this.geofenceRepository = geofenceRepository;
    }

    @Override
    protected Completable buildCompletable(final CityGeofenceParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        // The analytics id is set only after the save completes; if the save fails, doOnComplete
        // does not run and Analytics is not updated here.
        Completable completable = geofenceRepository.saveGeofence(params.getCityGeofence()).doOnComplete(new Action() {
            @Override
            public final void run() {
                // Reads the id from the params captured when the Completable was built, so it is
                // the id of the geofence that was saved.
                Analytics.INSTANCE.setCityGeofenceId(params.getCityGeofence().getId());
            }
        });
        Intrinsics.checkNotNullExpressionValue(completable, "geofenceRepository\n     …eofence.id)\n            }");
        return completable;
    }
}
