/*
 * Gives callers one place for geofence data. Geofence attributes and the cache reset go through
 * the shared GeofenceConfig instance, while safety pages and the city geofence are held in the
 * injected BoltState. The reactive methods do their work only when subscribed, so each
 * subscription reads or writes the state as it is at that moment.
 */
package app.data.cache;

import app.intercom.GeofenceConfig;
import bolt.state.BoltState;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.List;
import java.util.concurrent.Callable;

public final class GeofenceStore {

    private final BoltState appConfig;

    public GeofenceStore(BoltState boltState) {
        // Fails fast on a null state object, so the other methods can use appConfig without null
        // checks.
        Intrinsics.checkNotNullParameter(boltState, "appConfig");
        this.appConfig = boltState;
    }

    /**
     * The read is deferred, so after clearGeofenceCache a fresh subscription sees whatever the
     * reinitialized config returns.
     */
    public final Single<GeofenceAttributes> fetchGeofenceAttributes() {
        Single<GeofenceAttributes> fromCallable = Single.fromCallable(new Callable<GeofenceAttributes>() {
            @Override
            public GeofenceAttributes call() {
                return GeofenceConfig.instance.getGeofenceAttributes();
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  \u2026.geofenceAttributes\n    }");
        return fromCallable;
    }

    public final List<SafetyPage> getPages() {
        return this.appConfig.getSafetyPages();
    }

    public final void clearGeofenceCache() {
        GeofenceConfig.instance.reInit();
    }

    /**
     * Rejects a null list; an empty list is handed to BoltState as it is.
     */
    public final void setPages(List<SafetyPage> list) {
        Intrinsics.checkNotNullParameter(list, "pages");
        this.appConfig.setSafetyPages(list);
    }

    /**
     * Nothing is stored until the returned Completable is subscribed, and each further
     * subscription writes the same geofence again.
     */
    public final Completable saveCityGeofence(final GeofenceDto geofenceDto) {
        Intrinsics.checkNotNullParameter(geofenceDto, "cityGeofence");
        Completable fromAction = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Stores the city geofence in BoltState through setCityGeofence.
                appConfig.setCityGeofence(geofenceDto);
            }
        });
        Intrinsics.checkNotNullExpressionValue(fromAction, "Completable.fromAction {\u2026 = cityGeofence\n        }");
        return fromAction;
    }
}
