/*
 * Mixes reactive geofence reads and a Completable save with synchronous cache methods that hold
 * SafetyPage lists.
 */
package app.api;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.SafetyPage;
import com.fentetix.bolt.domain.model.geofenceattributes.GeofenceAttributes;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface GeofenceApi {
    Single<List<GeofenceDto>> fetchGeofences();
    Single<List<GeofenceDto>> fetchGeofencesPage(int index);
    Single<GeofenceAttributes> fetchGeofenceSettings();
    Single<List<SafetyPage>> fetchGeofencesByType(String zoneArea);
    Completable saveGeofence(GeofenceDto safetyPage);
    /**
     * These three cache methods are synchronous, unlike the RxJava calls above, and deal in
     * SafetyPage lists rather than GeofenceDto.
     */
    void cacheGeofences(List<SafetyPage> geofences);
    void clearGeofenceCache();
    List<SafetyPage> getCachedGeofences();
}
