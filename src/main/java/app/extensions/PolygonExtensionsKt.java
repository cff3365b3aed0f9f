/*
 * Computes the center of a polygon as the center of the bounding box of its points, which is not
 * in general the centroid.
 */
package app.extensions;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.PolygonOptions;

import kotlin.jvm.internal.Intrinsics;

public final class PolygonExtensionsKt {

    public static final LatLng getCenter(PolygonOptions receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$center");
        // An empty point list returns null, because LatLngBounds.Builder.build() throws when no
        // point was included.
        if (receiver.getPoints().isEmpty()) {
            return null;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        Iterable points = receiver.getPoints();
        Intrinsics.checkNotNullExpressionValue(points, "points");
        for (LatLng point : (Iterable<LatLng>) points) {
            builder.include(point);
        }
        LatLngBounds bounds = builder.build();
        Intrinsics.checkNotNullExpressionValue(bounds, "builder.build()");
        // E.g. points (0,0), (0,10) and (4,0) give bounds from (0,0) to (4,10) and center (2,5).
        return bounds.getCenter();
    }
}
