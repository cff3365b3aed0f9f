/*
 * Finds the restricted geofence that contains the last known location. Nearby geofences are
 * filtered to the restricted type, then each polygon is parsed and tested against the point, and
 * the first one that holds it is returned.
 */
package app.mapsupport;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import app.core.util.PolygonUtils;
import app.domain.extensions.GeofenceDtoKt;
import bolt.state.BoltState;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class RestrictedGeofenceFinder {

    public static final GeofenceDto findRestrictedGeofence(BoltState appConfig) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        LatLngDto latLng = appConfig.getLastLocation();
        GeofenceDto found = null;
        // Returns null when there is no last location, no nearby list, or no restricted polygon
        // contains the point.
        if (latLng != null) {
            LatLng position = new LatLng(latLng.getLatitude(), latLng.getLongitude());
            Iterable geofences = appConfig.getNearbyGeofences();
            if (geofences != null) {
                ArrayList<Object> restrictedGeofences = new ArrayList<>();
                for (Object element : geofences) {
                    GeofenceDto geofence = (GeofenceDto) element;
                    if (Intrinsics.areEqual("restricted", GeofenceDtoKt.getType(geofence))) {
                        restrictedGeofences.add(element);
                    }
                }
                Iterator<Object> iterator = restrictedGeofences.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    GeofenceDto candidate = (GeofenceDto) next;
                    // Polygons are parsed one candidate at a time, only until a match; false makes
                    // PolyUtil treat edges as rhumb lines rather than geodesics. List order
                    // decides which of two overlapping zones wins.
                    if (PolyUtil.containsLocation(position, PolygonUtils.parsePolygon(candidate.getArea()), false)) {
                        found = candidate;
                        break;
                    }
                }
            }
        }
        return found;
    }
}
