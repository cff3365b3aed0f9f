/*
 * Parses polygon strings in a well-known-text style into vertex lists and finds which polygon lies
 * closest to a location. findNearestPolygon parses every string, then measures the distance to
 * each polygon's nearest boundary point. That point is found by picking the edge with the smallest
 * PolyUtil line distance and projecting onto it. The index of the smallest SphericalUtil distance
 * is returned.
 */
package app.core.util;

import android.text.TextUtils;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.List;

public class PolygonUtils {

    /**
     * Vertices are kept in parse order. A closing vertex that repeats the first one is kept, which
     * makes the final closing edge degenerate.
     */
    public static class Polygon2 extends ArrayList<LatLng> {
    }

    /**
     * Strips the wrapper, splits points on ", " and each point on a single space, and reads the
     * first number as latitude and the second as longitude. For example, "POLYGON((1 2, 3 4))"
     * gives (1,2),(3,4). A point without a second number or with a non-numeric part throws.
     */
    public static Polygon2 parsePolygon(String polygon) {
        polygon = polygon.replace("POLYGON((", "");
        polygon = polygon.replace("))", "");
        polygon = polygon.trim();

        Polygon2 polygon2 = new Polygon2();
        String[] arr = polygon.split(", ");
        for (String point : arr) {
            if (!TextUtils.isEmpty(point)) {
                String[] latLng = point.split(" ");
                polygon2.add(new LatLng(Double.valueOf(latLng[0]), Double.valueOf(latLng[1])));
            }
        }
        return polygon2;
    }

    // Projects the point onto the segment start-end, clamped to the segment's ends.
    private static LatLng nearestPointOnSegment(final LatLng point, final LatLng start, final LatLng end) {
        // Equal endpoints return early, which also keeps the denominator below from being zero.
        if (start.equals(end)) return start;

        final double s0lat = Math.toRadians(point.latitude);
        final double s0lng = Math.toRadians(point.longitude);
        final double s1lat = Math.toRadians(start.latitude);
        final double s1lng = Math.toRadians(start.longitude);
        final double s2lat = Math.toRadians(end.latitude);
        final double s2lng = Math.toRadians(end.longitude);

        final double s2s1lat = s2lat - s1lat;
        final double s2s1lng = s2lng - s1lng;
        // u is the projection parameter along the segment. Because it is a ratio of linear terms,
        // scaling every value to radians leaves it unchanged, so it can be applied back in
        // degrees. For a point (1,1) on a segment from (0,0) to (0,2), u = (0 + 2) / (0 + 4) =
        // 0.5, which gives (0,1).
        final double u = ((s0lat - s1lat) * s2s1lat + (s0lng - s1lng) * s2s1lng)
                / (s2s1lat * s2s1lat + s2s1lng * s2s1lng);
        if (u <= 0) return start;
        if (u >= 1) return end;

        return new LatLng(start.latitude + (u * (end.latitude - start.latitude)),
                start.longitude + (u * (end.longitude - start.longitude)));
    }

    /**
     * Each edge, including the closing one from the last vertex to the first, is ranked by
     * PolyUtil.distanceToLine, and only the winning edge is projected. For an empty polygon the
     * loop never runs and the input point itself is returned.
     */
    private static LatLng nearestPointOnPolygon(LatLng latLng, List<LatLng> polygon) {
        if (latLng == null || polygon == null) return latLng;

        LatLng nearestPoint = latLng;
        double nearestDistance = -1;
        for (int i = 0; i < polygon.size(); i++) {
            final LatLng start = polygon.get(i);
            // the last edge closes the polygon back to its first vertex
            final int nextIndex = (i + 1) >= polygon.size() ? 0 : i + 1;
            final LatLng end = polygon.get(nextIndex);
            final double distance = PolyUtil.distanceToLine(latLng, start, end);

            // The -1 sentinel marks that no edge has been measured yet. The strict comparison
            // keeps the earliest edge on ties.
            if (nearestDistance == -1 || distance < nearestDistance) {
                nearestDistance = distance;
                nearestPoint = nearestPointOnSegment(latLng, start, polygon.get(nextIndex));
            }
        }
        return nearestPoint;
    }

    // Returns the index of the polygon nearest to the location, or -1 if there are none.
    public static int findNearestPolygon(double latitude, double longitude, List<String> csvPolygons) {
        // Parsing runs before the try in indexOfNearestPolygon, so a malformed polygon string
        // propagates its exception to the caller.
        if (csvPolygons == null || csvPolygons.isEmpty()) return -1;

        LatLng location = new LatLng(latitude, longitude);
        List<Polygon2> polygons = new ArrayList<>();
        for (String csvPolygon : csvPolygons) {
            polygons.add(parsePolygon(csvPolygon));
        }
        return indexOfNearestPolygon(location, polygons);
    }

    /**
     * min starts at Double.MAX_VALUE, so the first finite distance always wins. The strict
     * comparison means ties keep the lower index. Any exception during the scan is printed, and
     * the best index found up to that point is returned, or -1 if none was found.
     */
    private static int indexOfNearestPolygon(LatLng point, List<Polygon2> polygons) {
        int index = -1;
        double min = Double.MAX_VALUE;
        try {
            for (int i = 0; i < polygons.size(); i++) {
                LatLng pointNearPolygon = nearestPointOnPolygon(point, polygons.get(i));
                final double distanceBw = SphericalUtil.computeDistanceBetween(point, pointNearPolygon);
                if (distanceBw < min) {
                    min = distanceBw;
                    index = i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }
}
