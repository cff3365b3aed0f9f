/*
 * Converts a server Geofence into a GeofenceDto with no null fields. Missing strings become "", a
 * missing id or calendar id becomes 0, and a missing attribute map becomes an empty LinkedHashMap.
 */
package app.mapping;

import com.fentetix.bolt.boltserver.model.Geofence;
import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public final class GeofenceMapperKt {
    public static final GeofenceDto toGeofence(Geofence geofence) {
        Intrinsics.checkNotNullParameter(geofence, "$this$toDto");
        int intValue = geofence.getId() != null ? geofence.getId().intValue() : 0;
        String name = geofence.getName();
        if (name == null) {
            name = "";
        }
        String description = geofence.getDescription();
        if (description == null) {
            description = "";
        }
        String area = geofence.getArea();
        // The area string is copied without parsing, and a null area becomes "".
        return new GeofenceDto(intValue, name, description, area != null ? area : "", geofence.getCalendarId() != null ? geofence.getCalendarId().intValue() : 0, geofence.getAttributes() != null ? geofence.getAttributes() : new LinkedHashMap<>());
    }
}
