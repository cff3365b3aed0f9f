/*
 * A process-wide singleton that pools live map markers by device id and marker icons by text key,
 * both in static concurrent maps that builders reach through the getters. The build*Key methods
 * make icon keys by joining the string forms of their arguments with single spaces: for example,
 * type battery and value 50 give battery 50. Bulk operations synchronize on the singleton, so
 * clearing and visibility toggles never interleave, while single lookups and puts rely on the maps
 * themselves.
 */
package app.map.marker2;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.Marker;

import app.model.BatteryLevel;
import app.model.VehicleModel;

import kotlin.jvm.internal.Intrinsics;

import map.marker.DeviceAlert;
import map.marker.MarkerVersion;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MarkerRegistry {
    public static final MarkerRegistry INSTANCE = new MarkerRegistry();
    private static final ConcurrentHashMap<Long, Marker> markers = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, BitmapDescriptor> icons = new ConcurrentHashMap<>();

    private MarkerRegistry() {
    }

    public final synchronized void reset() {
        clearCache();
    }

    public final synchronized void clearCache() {
        // The markers leave the map too, so that markers built afresh are not drawn beside them.
        markers.values().forEach(Marker::remove);
        markers.clear();
        icons.clear();
    }

    /**
     * Scans every pooled entry, comparing with equals, so the cost grows with the pool. Returns
     * -11 when the marker is not pooled. If several ids hold an equal marker, the one met last in
     * the map's iteration order wins.
     */
    public final long findMarkerId(Marker marker) {
        Intrinsics.checkNotNullParameter(marker, "marker");
        long id = -11;
        Iterator<Map.Entry<Long, Marker>> iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Long, Marker> entry = iterator.next();
            boolean matches = Intrinsics.areEqual(entry.getValue(), marker);
            if (matches) {
                id = entry.getKey().longValue();
            }
        }
        return id;
    }

    public final String buildBatteryKey(DeviceAlert mapMarker, MarkerVersion markerVersion, VehicleModel vehicleType, BatteryLevel batteryLevel) {
        Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(batteryLevel, "batteryLevel");
        // A null markerVersion is allowed and appears as the text null in the key.
        return mapMarker + " " + markerVersion + " " + vehicleType + " " + batteryLevel;
    }

    public final String buildValueKey(DeviceAlert mapMarker, MarkerVersion markerVersion, VehicleModel vehicleType, String value) {
        Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        Intrinsics.checkNotNullParameter(value, "value");
        return mapMarker + " " + markerVersion + " " + vehicleType + " " + value;
    }

    public final String buildMarkerValueKey(DeviceAlert mapMarker, MarkerVersion markerVersion, String value) {
        Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        Intrinsics.checkNotNullParameter(value, "value");
        return mapMarker + " " + markerVersion + " " + value;
    }

    public final String buildTypedKey(String type, String value) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(value, "value");
        return type + " " + value;
    }

    public final ConcurrentHashMap<String, BitmapDescriptor> getIcons() {
        return icons;
    }

    public final ConcurrentHashMap<Long, Marker> getMarkers() {
        return markers;
    }

    /**
     * Visibility is only toggled: the markers stay pooled and on the map, so showMarkers restores
     * them unchanged.
     */
    public final synchronized void hideMarkers() {
        Iterable<Marker> values = MarkerRegistry.markers.values();
        Iterator<Marker> iterator = values.iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            marker.setVisible(false);
        }
    }

    public final synchronized void showMarkers() {
        Iterable<Marker> values = MarkerRegistry.markers.values();
        Iterator<Marker> iterator = values.iterator();
        while (iterator.hasNext()) {
            Marker marker = iterator.next();
            marker.setVisible(true);
        }
    }
}
