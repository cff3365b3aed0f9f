/*
 * Tests the user's last known location against geofence polygons read from the app-wide BoltState,
 * which is loaded lazily. findCityGeofence returns the first city-type zone that contains that
 * location. isInRestrictedArea reports whether the location lies in any nearby restricted
 * no-parking zone. Both methods filter zones by type first, then test containment through
 * isInsideArea, which parses a zone's area string into a polygon.
 */
package app.core.util;

import app.domain.extensions.GeofenceDtoKt;
import bolt.state.BoltState;
import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GeofenceChecker {
    public static final GeofenceChecker INSTANCE = new GeofenceChecker();
    /**
     * The state is obtained through ConfigProvider on first access and reused afterwards.
     */
    private static final Lazy<BoltState> config = LazyKt.lazy(ConfigProvider.INSTANCE);

    private GeofenceChecker() {}

    public final GeofenceDto findCityGeofence(List<GeofenceDto> zones) {
        if (zones == null) {
            return null;
        }
        List<GeofenceDto> cities = new ArrayList<>();
        for (GeofenceDto zone : zones) {
            if ("city".equals(GeofenceDtoKt.getType(zone))) {
                cities.add(zone);
            }
        }
        for (GeofenceDto city : cities) {
            // Null makes isInsideArea use the last known location; without one no city matches and
            // the result is null.
            if (isInsideArea(null, city)) {
                return city;
            }
        }
        return null;
    }

    public final boolean isInRestrictedArea() {
        // With no known location the answer is false rather than an error.
        LatLngDto userLocation = getAppConfig().getLastLocation();
        if (userLocation == null) {
            return false;
        }
        LatLng point = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());

        Iterable<GeofenceDto> geofences = getAppConfig().getNearbyGeofences();
        GeofenceDto found = null;
        if (geofences != null) {
            List<GeofenceDto> restricted = new ArrayList<>();
            for (GeofenceDto geofence : geofences) {
                // A zone counts only if it is both restricted-typed and marked no-parking.
                if ("restricted".equals(GeofenceDtoKt.getType(geofence)) && GeofenceDtoKt.isNoParkingZone(geofence)) {
                    restricted.add(geofence);
                }
            }
            for (GeofenceDto geofence : restricted) {
                if (isInsideArea(point, geofence)) {
                    found = geofence;
                    break;
                }
            }
        }
        return found != null;
    }

    // Null arguments fall back to the last known location and the active geofence.
    private boolean isInsideArea(LatLng userLocation, GeofenceDto geofence) {
        if (userLocation == null) {
            LatLngDto lastLocation = getAppConfig().getLastLocation();
            if (lastLocation == null) {
                return false;
            }
            userLocation = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        if (geofence == null) {
            geofence = getAppConfig().getActiveGeofence();
        }
        if (geofence != null) {
            String area = geofence.getArea();
            if (area != null) {
                // geodesic false treats polygon edges as rhumb lines. A geofence with no area
                // string is never matched.
                return PolyUtil.containsLocation(userLocation, PolygonUtils.parsePolygon(area), false);
            }
        }
        return false;
    }

    private BoltState getAppConfig() {
        return config.getValue();
    }
}
