/*
 * Brand checks compare fixed strings, and logMarkerDetails logs a map marker's tag type and its
 * device id beside the id MarkerRegistry holds for that same marker.
 */
package app.mapsupport;

import com.google.android.libraries.maps.model.Marker;

import app.map.marker.BaseMarker;
import app.map.marker.DeviceMarkerBase;
import app.map.marker.ScooterMarker;
import app.map.marker2.MarkerRegistry;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class MapDebugUtils {

    /**
     * Both sides are the same literal, so the result is true on every call.
     */
    public static final boolean isMainBrand() {
        return Intrinsics.areEqual("spark", "spark");
    }

    public static final boolean isFeatureDisabled() {
        return false;
    }

    public static final boolean isAlternateBrand() {
        return Intrinsics.areEqual("spark", "breeze");
    }

    public static final void logMarkerDetails(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        Object tag = marker.getTag();
        // ScooterMarker is tested first, so a tag that is also a BaseMarker is labelled
        // ScooterMarker.
        String type = tag instanceof ScooterMarker ? "ScooterMarker" : tag instanceof BaseMarker ? "BaseMarker" : "UNKNOWN_MARKER";
        Object markerTag = marker.getTag();
        DeviceMarkerBase baseMarker = markerTag instanceof DeviceMarkerBase ? (DeviceMarkerBase) markerTag : null;
        Long id = baseMarker != null ? Long.valueOf(baseMarker.getDeviceId()) : null;
        long findMarkerId = MarkerRegistry.INSTANCE.findMarkerId(marker);
        // Wrapping the message in a new Exception makes the Timber entry carry the caller's stack
        // trace; id prints as null for tags that are not DeviceMarkerBase.
        Timber.d(new Exception("LM: " + type + " -  " + marker.getTag() + " | " + id + " vs " + findMarkerId));
    }
}
