/*
 * Turns a chosen area geofence into a city-level AreaSelection. buildSingle first records the area
 * through UpdateCurrentAreaGeofenceUseCase and only then runs loadSubGeofences, which fetches the
 * area's sub-geofences and the geofence settings. With location permission, it looks for the city
 * containing the user and falls back to the default city from the settings. A city found this way
 * is saved through UpdateCityGeofenceUseCase and reported as CitySelected; otherwise the result is
 * ChooseCity, and the user picks. An error in any step fails the whole Single.
 */
package app.geofence.selection;

import app.api.GeofenceApi;
import bolt.state.BoltState;
import app.domain.usecase.user.UpdateCurrentAreaGeofenceUseCase;
import app.geofence.GeofenceLocator;
import app.usecase.base.ParamSingleUseCase;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import java.util.Iterator;
import java.util.List;

public final class SelectGeofenceUseCase extends ParamSingleUseCase<SelectGeofenceUseCase.SelectGeofenceParams, AreaSelection> {
    private final BoltState appConfig;
    private final UpdateCurrentAreaGeofenceUseCase updateCurrentAreaGeofenceUseCase;
    private final GetSubGeofencesUseCase getSubGeofencesUseCase;
    private final UpdateCityGeofenceUseCase updateCurrentCityGeofenceUseCase;
    private final GeofenceApi geofenceRepository;
    private final GeofenceLocator locationManager;

    /**
     * Carries the chosen area geofence, which must be non-null, and whether location permission is
     * granted; equality uses both fields.
     */
    public static final class SelectGeofenceParams {
        private final GeofenceDto geofence;
        private final boolean locationPermissionGranted;

        public SelectGeofenceParams(GeofenceDto geofence, boolean locationPermissionGranted) {
            Intrinsics.checkNotNullParameter(geofence, "geofence");
            this.geofence = geofence;
            this.locationPermissionGranted = locationPermissionGranted;
        }

        public final GeofenceDto getGeofence() {
            return geofence;
        }

        public final boolean isLocationPermissionGranted() {
            return locationPermissionGranted;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof SelectGeofenceParams) {
                    SelectGeofenceParams other = (SelectGeofenceParams) o;
                    if (Intrinsics.areEqual(geofence, other.geofence) && locationPermissionGranted == other.locationPermissionGranted) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Computes the geofence hash times 31, plus 1 or 0 for the permission flag; a geofence
         * hashing to 10 with permission granted gives 311.
         */
        @Override
        public int hashCode() {
            int result;
            GeofenceDto geofenceDto = geofence;
            if (geofenceDto != null) {
                result = geofenceDto.hashCode();
            } else {
                result = 0;
            }
            result *= 31;
            return result + (locationPermissionGranted ? 1 : 0);
        }

        @Override
        public String toString() {
            return "Params(geofence=" + geofence + ", locationPermissionGranted=" + locationPermissionGranted + ")";
        }
    }

    public SelectGeofenceUseCase(BoltState appConfig,
            UpdateCurrentAreaGeofenceUseCase updateCurrentAreaGeofenceUseCase,
            GetSubGeofencesUseCase getSubGeofencesUseCase,
            UpdateCityGeofenceUseCase updateCurrentCityGeofenceUseCase,
            GeofenceApi geofenceRepository,
            GeofenceLocator locationManager) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(updateCurrentAreaGeofenceUseCase, "updateCurrentAreaGeofenceUseCase");
        Intrinsics.checkNotNullParameter(getSubGeofencesUseCase, "getSubGeofencesUseCase");
        Intrinsics.checkNotNullParameter(updateCurrentCityGeofenceUseCase, "updateCurrentCityGeofenceUseCase");
        Intrinsics.checkNotNullParameter(geofenceRepository, "geofenceRepository");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.appConfig = appConfig;
        this.updateCurrentAreaGeofenceUseCase = updateCurrentAreaGeofenceUseCase;
        this.getSubGeofencesUseCase = getSubGeofencesUseCase;
        this.updateCurrentCityGeofenceUseCase = updateCurrentCityGeofenceUseCase;
        this.geofenceRepository = geofenceRepository;
        this.locationManager = locationManager;
    }

    /**
     * Produces the city-level result for an area. The settings request runs after the
     * sub-geofences arrive and is made in every case, even without permission, where its
     * attributes are never read.
     */
    private final Single<AreaSelection> loadSubGeofences(int areaGeofenceId, boolean locationPermissionGranted) {
        Single single = getSubGeofencesUseCase
                .execute(new GetSubGeofencesUseCase.SubGeofencesParams(areaGeofenceId))
                .flatMap(new Function<List<? extends GeofenceDto>, SingleSource<? extends AreaSelection>>() {
                    @Override
                    public final SingleSource<? extends AreaSelection> apply(final List<? extends GeofenceDto> subGeofences) {
                        Intrinsics.checkNotNullParameter(subGeofences, "subGeofences");
                        return geofenceRepository
                                .fetchGeofenceSettings().flatMap(new Function<GeofenceAttributes, SingleSource<? extends AreaSelection>>() {
                                    @Override
                                    public final SingleSource<? extends AreaSelection> apply(GeofenceAttributes attr) {
                                        SingleSource updateCityAndChoose;
                                        Object obj;
                                        Intrinsics.checkNotNullParameter(attr, "attr");
                                        // Without permission no location lookup is attempted; the
                                        // user chooses among all sub-geofences.
                                        if (!locationPermissionGranted) {
                                            List list = subGeofences;
                                            Intrinsics.checkNotNullExpressionValue(list, "subGeofences");
                                            updateCityAndChoose = Single.just(new AreaSelection.ChooseCity(list));
                                            Intrinsics.checkNotNullExpressionValue(updateCityAndChoose, "Single.just(GeofenceSele…ChooseCity(subGeofences))");
                                        } else {
                                            // The first choice is the sub-geofence that
                                            // locationManager finds containing the user; null
                                            // means none was found.
                                            GeofenceDto geofenceDto = locationManager.findContainingGeofence((List<GeofenceDto>) subGeofences);
                                            if (geofenceDto == null) {
                                                // Falls back to the first sub-geofence whose id
                                                // equals the default city id from the settings, and
                                                // a null default id matches nothing, leaving
                                                // geofenceDto null. For example, with sub ids [11,
                                                // 12], no containing city and a default of 12, city
                                                // 12 is chosen.
                                                Iterable list2 = subGeofences;
                                                Intrinsics.checkNotNullExpressionValue(list2, "subGeofences");
                                                Iterator it = list2.iterator();
                                                while (true) {
                                                    if (!it.hasNext()) {
                                                        obj = null;
                                                        break;
                                                    }
                                                    obj = it.next();
                                                    Integer defaultCityGeofenceId = attr.getDefaultCityGeofenceId();
                                                    if (defaultCityGeofenceId != null && ((GeofenceDto) obj).getId() == defaultCityGeofenceId.intValue()) {
                                                        break;
                                                    }
                                                }
                                                geofenceDto = (GeofenceDto) obj;
                                            }
                                            // A city found by either route is saved before success
                                            // is reported; when none is found, the user picks
                                            // manually.
                                            if (geofenceDto != null) {
                                                List list3 = subGeofences;
                                                Intrinsics.checkNotNullExpressionValue(list3, "subGeofences");
                                                updateCityAndChoose = updateCityAndChoose(list3, geofenceDto);
                                            } else {
                                                List list4 = subGeofences;
                                                Intrinsics.checkNotNullExpressionValue(list4, "subGeofences");
                                                updateCityAndChoose = Single.just(new AreaSelection.ChooseCity(list4));
                                                Intrinsics.checkNotNullExpressionValue(updateCityAndChoose, "Single.just(GeofenceSele…ChooseCity(subGeofences))");
                                            }
                                        }
                                        return updateCityAndChoose;
                                    }
                                });
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "getSubGeofencesUseCase(G…          }\n            }");
        return single;
    }

    /**
     * Saves the city, then emits CitySelected with the whole sub-geofence list, not just the
     * chosen city. andThen subscribes to the result only after the save completes, so a failed
     * save fails the Single and no CitySelected is emitted.
     */
    private final Single<AreaSelection> updateCityAndChoose(List<GeofenceDto> subGeofences, GeofenceDto geofence) {
        Single single = updateCurrentCityGeofenceUseCase
                .execute(new UpdateCityGeofenceUseCase.CityGeofenceParams(geofence))
                .andThen(Single.just(new AreaSelection.CitySelected(subGeofences)));
        Intrinsics.checkNotNullExpressionValue(single, "updateCurrentCityGeofenc…ySelected(subGeofences)))");
        return single;
    }

    /**
     * The area update must complete before the sub-geofence Single is subscribed. If the update
     * fails, that Single is never subscribed, and the update's error is returned.
     */
    @Override
    protected Single<AreaSelection> buildSingle(SelectGeofenceParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Single single = updateCurrentAreaGeofenceUseCase
                .execute(new UpdateCurrentAreaGeofenceUseCase.Params(params.getGeofence()))
                .andThen(loadSubGeofences(params.getGeofence().getId(), params.isLocationPermissionGranted()));
        Intrinsics.checkNotNullExpressionValue(single, "updateCurrentAreaGeofenc…cationPermissionGranted))");
        return single;
    }
}
