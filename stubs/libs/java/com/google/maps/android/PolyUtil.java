/*
 * Stand-in for PolyUtil of the Maps SDK v3 utility library (android-maps-utils-v3), which no
 * registry here serves (the served android-maps-utils takes another LatLng type). Only the members
 * the app calls, worked out on a sphere of the earth's mean radius.
 */
package com.google.maps.android;

import com.google.android.libraries.maps.model.LatLng;

import java.util.List;

public final class PolyUtil {
    private static final double MAX_MERCATOR_LATITUDE = 89.99999;

    private PolyUtil() {
    }

    public static boolean containsLocation(LatLng point, List<LatLng> polygon, boolean geodesic) {
        return containsLocation(point.latitude, point.longitude, polygon, geodesic);
    }

    /**
     * Whether the point lies inside the polygon (closed: the last vertex joins the first). Edges
     * are great-circle arcs when geodesic, else rhumb lines (straight on a Mercator map); each edge
     * goes the short way round in longitude. Counts the edges that cross the point's meridian north
     * of the point: an odd count means inside. An empty polygon contains nothing.
     */
    public static boolean containsLocation(double latitude, double longitude, List<LatLng> polygon, boolean geodesic) {
        int size = polygon.size();
        if (size == 0) {
            return false;
        }
        double lat = Math.toRadians(latitude);
        double lng = Math.toRadians(longitude);
        // Crossings are counted north of the point, while the library's PolyUtil counts them to
        // the south; rings that enclose no pole give the same answer either way, but for a ring
        // round a pole they flip: a ring at latitude 80 round the north pole holds a point at 70
        // here, but one at 85 in the library.
        boolean inside = false;
        LatLng previous = polygon.get(size - 1);
        for (LatLng current : polygon) {
            double lat1 = Math.toRadians(previous.latitude);
            double lat2 = Math.toRadians(current.latitude);
            // longitudes relative to the point, in [-pi, pi)
            double dLng1 = wrap(Math.toRadians(previous.longitude) - lng);
            double dLng2 = wrap(Math.toRadians(current.longitude) - lng);
            previous = current;
            // the edge must straddle the point's meridian (half-open, so a vertex on it counts
            // once) and not the opposite one
            boolean straddles = (dLng1 <= 0) != (dLng2 <= 0);
            if (!straddles || Math.abs(dLng2 - dLng1) >= Math.PI) {
                continue;
            }
            if (crossingLatitude(lat1, dLng1, lat2, dLng2, geodesic, lat)) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * Distance in metres from the point to the segment start-end (the shorter great-circle arc),
     * i.e. to the nearest point of that arc, which may be one of its ends.
     */
    public static double distanceToLine(LatLng point, LatLng start, LatLng end) {
        if (start.equals(end)) {
            return SphericalUtil.computeDistanceBetween(point, start);
        }
        // The nearest point is found exactly on the great circle, whereas the library picks it by
        // a flat projection of latitude and longitude, so results for long segments can differ.
        double[] a = toVector(start);
        double[] b = toVector(end);
        double[] p = toVector(point);
        double[] normal = cross(a, b);
        double normalLength = length(normal);
        if (normalLength < 1e-15) {
            // start and end are antipodal or equal: no single arc; take the nearer end
            return Math.min(SphericalUtil.computeDistanceBetween(point, start),
                    SphericalUtil.computeDistanceBetween(point, end));
        }
        for (int i = 0; i < 3; i++) {
            normal[i] /= normalLength;
        }
        double offPlane = dot(p, normal);
        // foot of the point on the great circle through start and end
        double[] foot = {p[0] - offPlane * normal[0], p[1] - offPlane * normal[1], p[2] - offPlane * normal[2]};
        boolean onArc = length(foot) > 1e-15
                && dot(cross(a, foot), normal) >= 0 && dot(cross(foot, b), normal) >= 0;
        if (onArc) {
            return Math.abs(Math.asin(Math.max(-1.0, Math.min(1.0, offPlane)))) * SphericalUtil.EARTH_RADIUS;
        }
        return Math.min(SphericalUtil.computeDistanceBetween(point, start),
                SphericalUtil.computeDistanceBetween(point, end));
    }

    /** Whether the edge meets the point's meridian (relative longitude 0) north of lat. */
    private static boolean crossingLatitude(double lat1, double dLng1, double lat2, double dLng2,
                                            boolean geodesic, double lat) {
        if (geodesic) {
            // great circle through both ends: tan(phi) at relative longitude 0
            double tanCrossing = (Math.tan(lat1) * Math.sin(dLng2) - Math.tan(lat2) * Math.sin(dLng1))
                    / Math.sin(dLng2 - dLng1);
            return tanCrossing > Math.tan(lat);
        }
        // rhumb line: straight between the ends in Mercator coordinates
        double y1 = mercatorY(lat1);
        double y2 = mercatorY(lat2);
        double crossing = y1 + (y2 - y1) * (0 - dLng1) / (dLng2 - dLng1);
        return crossing > mercatorY(lat);
    }

    private static double mercatorY(double latRadians) {
        double limit = Math.toRadians(MAX_MERCATOR_LATITUDE);
        double clamped = Math.max(-limit, Math.min(limit, latRadians));
        return Math.log(Math.tan(Math.PI / 4.0 + clamped / 2.0));
    }

    private static double wrap(double radians) {
        double wrapped = (radians + Math.PI) % (2.0 * Math.PI);
        if (wrapped < 0) {
            wrapped += 2.0 * Math.PI;
        }
        return wrapped - Math.PI;
    }

    private static double[] toVector(LatLng point) {
        double lat = Math.toRadians(point.latitude);
        double lng = Math.toRadians(point.longitude);
        return new double[]{Math.cos(lat) * Math.cos(lng), Math.cos(lat) * Math.sin(lng), Math.sin(lat)};
    }

    private static double[] cross(double[] u, double[] v) {
        return new double[]{
                u[1] * v[2] - u[2] * v[1],
                u[2] * v[0] - u[0] * v[2],
                u[0] * v[1] - u[1] * v[0]};
    }

    private static double dot(double[] u, double[] v) {
        return u[0] * v[0] + u[1] * v[1] + u[2] * v[2];
    }

    private static double length(double[] v) {
        return Math.sqrt(dot(v, v));
    }
}
