/*
 * Decides which area geofence applies to the user and what should happen next, producing one
 * AreaSelection. buildSingle first gets the geofence list through loadGeofences. That method
 * reuses the list held in appConfig once this instance has fetched successfully and the list is
 * non-empty; otherwise it asks GetGeofencesUseCase. buildSingle then picks a branch. A stored area
 * id that matches a geofence is selected directly. Otherwise the GPS and permission flags choose
 * between locating the user, asking for permission, or a manual choice. Selecting a geofence,
 * whether by id or by location, is handed to SelectGeofenceUseCase, whose result becomes the
 * result here.
 */
package app.geofence.selection;

import bolt.state.BoltState;
import app.domain.extensions.GeofenceDtoKt;
import app.geofence.GeofenceLocator;
import app.usecase.base.ParamSingleUseCase;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.geofenceattributes.AreaSelection;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class GeofenceSelectionUseCase extends ParamSingleUseCase<GeofenceSelectionUseCase.GeofenceSelectionParams, AreaSelection> {
    private final BoltState appConfig;
    private final GetGeofencesUseCase geofencesUseCase;
    private final SelectGeofenceUseCase onAreaGeofenceSelectedUseCase;
    private final GeofenceLocator locationManager;
    /**
     * Set only after a fetch through geofencesUseCase succeeds; until then loadGeofences refetches
     * even if appConfig already holds geofences. The flag lives per instance, so a new instance of
     * this use case fetches again.
     */
    private boolean geofencesLoaded;

    public GeofenceSelectionUseCase(BoltState appConfig,
            GetGeofencesUseCase getGeofencesUseCase,
            SelectGeofenceUseCase onAreaGeofenceSelectedUseCase,
            GeofenceLocator locationManager) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(getGeofencesUseCase, "getGeofencesUseCase");
        Intrinsics.checkNotNullParameter(onAreaGeofenceSelectedUseCase, "onAreaGeofenceSelectedUseCase");
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        this.appConfig = appConfig;
        this.geofencesUseCase = getGeofencesUseCase;
        this.onAreaGeofenceSelectedUseCase = onAreaGeofenceSelectedUseCase;
        this.locationManager = locationManager;
    }

    /**
     * Returns the geofence list, fetching it when needed. The cached list is read from appConfig
     * when this method is called, not when the Single is subscribed, so an already built Single
     * does not see later changes to appConfig.
     */
    private final Single<List<GeofenceDto>> loadGeofences() {
        List list = appConfig.getGeofences();
        // Fetches when this instance has never fetched successfully, or when the cached list is
        // null or empty; an empty cache triggers a fetch even after an earlier success.
        if (!geofencesLoaded || (list == null || list.isEmpty())) {
            Single single = geofencesUseCase.execute().doOnSuccess(new Consumer<List<? extends GeofenceDto>>() {
                @Override
                public final void accept(List<? extends GeofenceDto> geofences) {
                    // Only the flag is set here; the fetched list is passed downstream but is not
                    // written to appConfig by this code.
                    geofencesLoaded = true;
                }
            });
            Intrinsics.checkNotNullExpressionValue(single, "getGeofencesUseCase().do…aGeofencesLoaded = true }");
            return single;
        }
        // Wraps the already read list so that both branches return a Single of the same shape.
        Single single = Single.fromCallable(new Callable<List<? extends GeofenceDto>>() {
            @Override
            public final List<GeofenceDto> call() {
                return list;
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.fromCallable { geofences }");
        return single;
    }

    /**
     * Delegates to SelectGeofenceUseCase and passes its AreaSelection result through unchanged.
     */
    private final Single<AreaSelection> selectGeofence(GeofenceDto dto, boolean locationPermissionGranted) {
        SelectGeofenceUseCase.SelectGeofenceParams params = new SelectGeofenceUseCase.SelectGeofenceParams(dto, locationPermissionGranted);
        return onAreaGeofenceSelectedUseCase.execute(params);
    }

    /**
     * Resolves the user's area from a single location fix. firstOrError takes the first location
     * update and then ends the subscription. If the update stream completes without emitting, the
     * Single fails with an error instead of falling back to a manual choice.
     */
    private final Single<AreaSelection> selectFromLocation(List<GeofenceDto> geofences, boolean locationPermissionGranted) {
        Single single = locationManager.getLocationUpdates()
                .firstOrError()
                .flatMap(new Function<LatLngDto, SingleSource<? extends AreaSelection>>() {
                    @Override
                    public final SingleSource<AreaSelection> apply(LatLngDto loc) {
                        Intrinsics.checkNotNullParameter(loc, "loc");
                        GeofenceLocator geofenceLocator = locationManager;
                        double latitude = loc.getLatitude();
                        double longitude = loc.getLongitude();
                        List<GeofenceDto> list = geofences;
                        // Builds the area list in the same order as geofences, because
                        // findGeofenceIndex returns a position in this list that is then used on
                        // geofences itself. For example, with geofences [A, B] and a fix inside
                        // B's area, the index is 1 and B is selected.
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                        for (GeofenceDto dto : list) {
                            arrayList.add(dto.getArea());
                        }
                        int locatedGeofence = geofenceLocator.findGeofenceIndex(latitude, longitude, (List<String>) arrayList);
                        // -1 means the fix lies in none of the areas, so the user picks from the
                        // enabled geofences instead.
                        if (locatedGeofence != -1) {
                            GeofenceDto dto = geofences.get(locatedGeofence);
                            return selectGeofence(dto, locationPermissionGranted);
                        }
                        Single<AreaSelection> chooseManually = Single.just(new AreaSelection.ChooseAreaManually(GeofenceDtoKt.enabledGeofences(geofences)));
                        Intrinsics.checkNotNullExpressionValue(chooseManually, "Single.just(GeofenceSele…nces.enabledGeofences()))");
                        return chooseManually;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "locationManager.observeL…ofences()))\n            }");
        return single;
    }

    /**
     * Loads the geofences, then chooses one of four outcomes. With a matching
     * currentAreaGeofenceId, that geofence is selected. With GPS on and permission granted, the
     * user is located among the enabled geofences. With GPS on but no permission,
     * RequestPermission is emitted. With GPS off, ChooseAreaManually is emitted over the enabled
     * geofences.
     */
    @Override
    protected Single<AreaSelection> buildSingle(final GeofenceSelectionParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Single single = loadGeofences()
                .flatMap(new Function<List<GeofenceDto>, SingleSource<? extends AreaSelection>>() {
                    @Override
                    public final SingleSource<AreaSelection> apply(List<GeofenceDto> geofences) {
                        SingleSource<AreaSelection> selectGeofence;
                        Intrinsics.checkNotNullParameter(geofences, "geofences");
                        Object obj = null;
                        // obj2 starts as a non-null marker only when an id is given, and is then
                        // replaced by the matching geofence or by null. A null obj2 therefore
                        // means either no stored id or no geofence with that id.
                        Object obj2 = params.getCurrentAreaGeofenceId() != null ? 1 : null;
                        if (obj2 != null) {
                            // Searches the full list, not only the enabled geofences, so a stored
                            // id can still select a disabled geofence. For example, id 7 with ids
                            // [3, 7] selects the second entry, while id 9 finds nothing and falls
                            // through to the GPS checks.
                            Iterator it = geofences.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                if (((GeofenceDto) next).getId() == params.getCurrentAreaGeofenceId().intValue()) {
                                    obj = next;
                                    break;
                                }
                            }
                            obj = (GeofenceDto) obj;
                            obj2 = obj;
                        }
                        if (obj2 != null) {
                            selectGeofence = selectGeofence((GeofenceDto) obj2, params.isLocationPermissionGranted());
                        } else if (params.isGpsEnabled()) {
                            // Location is used only when GPS is on and permission is granted; in
                            // every other case no location request is made.
                            if (params.isLocationPermissionGranted()) {
                                selectGeofence = selectFromLocation(GeofenceDtoKt.enabledGeofences(geofences), params.isLocationPermissionGranted());
                            } else {
                                Single<AreaSelection> just = Single.just(AreaSelection.RequestPermission.INSTANCE);
                                Intrinsics.checkNotNullExpressionValue(just, "Single.just(GeofenceSelection.RequestPermission)");
                                selectGeofence = just;
                            }
                        } else {
                            // With GPS off, location is skipped entirely and the user chooses the
                            // area.
                            Single<AreaSelection> just = Single.just(new AreaSelection.ChooseAreaManually(GeofenceDtoKt.enabledGeofences(geofences)));
                            Intrinsics.checkNotNullExpressionValue(just, "Single.just(GeofenceSele…nces.enabledGeofences()))");
                            selectGeofence = just;
                        }
                        return selectGeofence;
                    }
                });
        Intrinsics.checkNotNullExpressionValue(single, "loadAreaGeofences()\n    …          }\n            }");
        return single;
    }

    /**
     * Input for buildSingle; equality covers all three fields, so two params with the same flags
     * and id compare equal.
     */
    public static final class GeofenceSelectionParams {
        private final boolean gpsEnabled;
        private final boolean locationPermissionGranted;
        /**
         * Null means no area is stored, which sends buildSingle straight to the GPS and permission
         * checks.
         */
        private final Integer currentAreaGeofenceId;

        public GeofenceSelectionParams(boolean gpsEnabled, boolean locationPermissionGranted, Integer currentAreaGeofenceId) {
            this.gpsEnabled = gpsEnabled;
            this.locationPermissionGranted = locationPermissionGranted;
            this.currentAreaGeofenceId = currentAreaGeofenceId;
        }

        public final Integer getCurrentAreaGeofenceId() {
            return currentAreaGeofenceId;
        }

        public final boolean isGpsEnabled() {
            return gpsEnabled;
        }

        public final boolean isLocationPermissionGranted() {
            return locationPermissionGranted;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof GeofenceSelectionParams) {
                    GeofenceSelectionParams other = (GeofenceSelectionParams) o;
                    if (gpsEnabled == other.gpsEnabled && locationPermissionGranted == other.locationPermissionGranted && Intrinsics.areEqual(currentAreaGeofenceId, other.currentAreaGeofenceId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the fields as ((gps * 31) + permission) * 31 + id hash, with each boolean as 1
         * or 0 and a null id as 0. For example, gps true, permission false and id 5 give (31 + 0)
         * * 31 + 5 = 966.
         */
        @Override
        public int hashCode() {
            int result;
            int i2 = (gpsEnabled ? 1 : 0) * 31;
            int i = (i2 + (locationPermissionGranted ? 1 : 0)) * 31;
            Integer num = currentAreaGeofenceId;
            if (num != null) {
                result = num.hashCode();
            } else {
                result = 0;
            }
            return i + result;
        }

        @Override
        public String toString() {
            return "Params(gpsEnabled=" + gpsEnabled + ", locationPermissionGranted=" + locationPermissionGranted + ", currentAreaGeofenceId=" + currentAreaGeofenceId + ")";
        }
    }
}
