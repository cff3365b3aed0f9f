/*
 * Base for map markers: each subclass supplies a position and an icon, and createOptions turns
 * them into MarkerOptions. collapse2 and expand do nothing here; subclasses override them to swap
 * the icon of a marker already on the map.
 */
package app.map.marker;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseMarker {
    public MarkerOptions createOptions() {
        // getPosition and getIcon are read on every call, so a subclass must have set both before
        // createOptions runs, which here means by the end of its constructor.
        MarkerOptions it = new MarkerOptions().position(getPosition()).icon(getIcon());
        Intrinsics.checkNotNullExpressionValue(it, "MarkerOptions()\n        \u2026tion)\n        .icon(icon)");
        return it;
    }

    public void collapse2(Marker marker) {
    }

    public void expand(Marker marker) {
    }

    public abstract BitmapDescriptor getIcon();

    public abstract LatLng getPosition();
}
