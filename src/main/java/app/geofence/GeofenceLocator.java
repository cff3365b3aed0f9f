/*
 * Declares geofence lookup, returning an index for coordinates or a GeofenceDto from a list, plus
 * an Observable stream of LatLngDto location updates.
 */
package app.geofence;

import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import io.reactivex.Observable;

import java.util.List;

public interface GeofenceLocator {
    int findGeofenceIndex(double latitude, double longitude, List<String> list);
    GeofenceDto findContainingGeofence(List<GeofenceDto> list);
    Observable<LatLngDto> getLocationUpdates();
}
