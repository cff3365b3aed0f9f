/*
 * Reads derived values from a GeofenceDto: its area parsed into a PolygonUtils.Polygon2, and typed
 * values looked up by key in its attribute map, each with a fallback when the key is absent.
 * getCenter treats a Polygon2 as a list of LatLng points and returns their mean as a LatLngDto.
 */
package app.util;

import app.core.util.PolygonUtils;
import com.google.android.libraries.maps.model.LatLng;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.ride.location.LatLngDto;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class GeofenceUtils {
    
    public static final PolygonUtils.Polygon2 getPolygon(GeofenceDto $this$polygon) {
        Intrinsics.checkNotNullParameter($this$polygon, "$this$polygon");
        PolygonUtils.Polygon2 polygon = PolygonUtils.parsePolygon($this$polygon.getArea());
        // Fails immediately if parsePolygon returns null, so callers get a non-null Polygon2.
        Intrinsics.checkNotNullExpressionValue(polygon, "PolygonMeter.buildPolygon(this.area)");
        return polygon;
    }
    
    public static final boolean getDisableThrottle(GeofenceDto $this$disableThrottle) {
        Intrinsics.checkNotNullParameter($this$disableThrottle, "$this$disableThrottle");
        // A missing key gives false; a present value is true only for "true" in any letter case,
        // so "yes" or "1" give false.
        return getBooleanAttribute($this$disableThrottle, "disableThrottle", false);
    }
    
    public static final String getDisplayName(GeofenceDto $this$displayName) {
        Intrinsics.checkNotNullParameter($this$displayName, "$this$displayName");
        // The description is used only when no "displayName" key exists; an empty displayName
        // string is still returned.
        return getAttribute($this$displayName, "displayName", $this$displayName.getDescription());
    }
    
    public static final Float getFineAmount(GeofenceDto $this$fineAmount) {
        Intrinsics.checkNotNullParameter($this$fineAmount, "$this$fineAmount");
        // Null when the key is absent or its text is not a number, such as "ten"; "12.5" gives
        // 12.5f.
        return getFloatAttribute($this$fineAmount, "fineAmount");
    }
    
    private static final String getAttribute(GeofenceDto geofence, String attribute, String defaultValue) {
        String match = (String)((Map)geofence.getAttributes()).get(attribute);
        return match != null ? match : defaultValue;
    }
    
    private static final boolean getBooleanAttribute(GeofenceDto geofence, String attribute, boolean defaultValue) {
        String match = (String)((Map)geofence.getAttributes()).get(attribute);
        return match != null ? Boolean.parseBoolean(match) : defaultValue;
    }
    
    private static final Float getFloatAttribute(GeofenceDto geofence, String attribute) {
        String match = (String)((Map)geofence.getAttributes()).get(attribute);
        return match != null ? StringsKt.toFloatOrNull(match) : null;
    }
    
    public static final LatLngDto getCenter(PolygonUtils.Polygon2 $this$center) {
        Intrinsics.checkNotNullParameter($this$center, "$this$center");
        return averageLatLng((List)$this$center);
    }
    
    /**
     * Averages the vertices, not the area centroid: corners (0,0), (0,2), (2,2), (2,0) give (1,1).
     * Each listed point counts once, so a point listed twice weighs twice.
     */
    private static final LatLngDto averageLatLng(List<LatLng> points) {
        double latitude = 0.0D;
        double longitude = 0.0D;
        Iterator<LatLng> iterator = points.iterator();

        while(iterator.hasNext()) {
            LatLng point = (LatLng)iterator.next();
            latitude += point.latitude;
            longitude += point.longitude;
        }

        int size = points.size();
        // The sums are doubles, so the division is floating point; an empty list gives NaN for
        // both coordinates instead of throwing.
        return new LatLngDto(latitude / size, longitude / size);
    }


}
