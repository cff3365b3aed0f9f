/*
 * Builds the map markers for a batch of device positions, with subclasses deciding which marker,
 * if any, each vehicle type gets. buildMarkers parses the app config's default geofences once. For
 * each position it may drop the position if it lies inside one, then finds the device and checks
 * that it has a unique id and a group id. It then either reuses the marker pooled in
 * MarkerRegistry or gets marker data from the subclass through buildMarker and createMapMarker.
 * Subclasses call createMarkerState to turn an alert kind into that data, and the registry is only
 * read here, never written.
 */
package app.map.marker2;

import android.content.Context;

import app.core.util.PolygonUtils;
import app.map.R;
import app.map.marker.DeviceMarkerBase;
import app.map.marker.ScooterMarker;
import app.session.AppContainer;
import app.vehicle.VehicleType2;

import bolt.state.BoltState;

import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.maps.android.PolyUtil;
import com.fentetix.bolt.domain.model.GeofenceDto;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import map.marker.DeviceAlert;
import map.marker.MapMarkerData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MarkerBuilder {
    private final Context context;
    private final List<? extends Device> devices;
    private final boolean hideGeofenced;
    /**
     * App config taken from AppContainer once, at construction; buildMarkers reads its default
     * geofences on every call.
     */
    private final BoltState iconProvider;
    private final List<? extends DeviceLocation> positions;
    private final int zoom;

    /**
     * Returning null means the vehicle type gets no marker, and the position then yields nothing
     * in buildMarkers.
     */
    public abstract MapMarkerData createMapMarker(VehicleType2 vehicle, DeviceLocation position, Device device);

    /**
     * When this returns true, buildMarkers does not test positions against the default geofences,
     * so positions inside them still get markers.
     */
    public abstract boolean isFilterEnabled();

    public MarkerBuilder(Context context, List<? extends Device> devices, List<? extends DeviceLocation> positions, int zoom, boolean hideGeofenced) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(devices, "devices");
        Intrinsics.checkNotNullParameter(positions, "positions");
        this.context = context;
        this.devices = devices;
        this.positions = positions;
        this.zoom = zoom;
        this.hideGeofenced = hideGeofenced;
        this.iconProvider = AppContainer.AppConfig.getAppConfig();
    }

    public final int getZoom() {
        return zoom;
    }

    protected final BoltState getIconProvider() {
        return iconProvider;
    }

    /**
     * Resolves the device's group id to a VehicleType2 by code and delegates to the subclass; a
     * null device or group id gives null. Inside buildMarkers the device has already passed
     * isDeviceValid, so both checks pass there.
     */
    private final MapMarkerData buildMarker(DeviceLocation position, Device device) {
        MapMarkerData mapMarkerData = null;
        if (device != null) {
            Integer groupId = device.getGroupId();
            if (groupId != null) {
                mapMarkerData = createMapMarker(VehicleType2.companion.fromCode(groupId.intValue()), position, device);
            }
        }
        return mapMarkerData;
    }

    protected final MapMarkerData createMarkerState(DeviceAlert mapMarker) {
        Intrinsics.checkNotNullParameter(mapMarker, "mapMarker");
        Integer resId;
        // Only BROKEN carries an extra drawable; every other alert gets a null image id, which
        // ScooterMarker receives as is.
        if (mapMarker == DeviceAlert.BROKEN) {
            resId = Integer.valueOf(R.drawable.ic_device_alert);
        } else {
            resId = null;
        }
        return new MapMarkerData(mapMarker, DeviceAlert.Companion.getMarkerVersion(mapMarker), resId);
    }

    private final boolean isDeviceValid(Device device) {
        // A null device is treated like one without a unique id, and the log message then shows a
        // null device id.
        String uniqueId = device != null ? device.getUniqueId() : null;
        if (uniqueId == null) {
            StringBuilder append = new StringBuilder().append("Device ");
            Long valueOf = device != null ? Long.valueOf(device.getDeviceId()) : null;
            StringBuilder append2 = append.append(valueOf).append(" is missing uniqueId!");

            timber.log.Timber.d(append2.toString(), new Object[0]);
            return false;
        }
        // The group id is required because buildMarker needs it to pick the vehicle type.
        if (device.getGroupId() != null) {
            return true;
        }
        timber.log.Timber.d("Device " + device.getUniqueId() + " is missing groupId!", new Object[0]);
        return false;
    }

    /**
     * Returns, first, new ScooterMarker objects keyed by device id in the order their positions
     * arrive, and second, markers already pooled in MarkerRegistry, reused as they are. A later
     * position for the same device id overwrites the earlier new marker but keeps its place in the
     * map, while a pooled marker is added to the list once per such position.
     */
    public final Pair<Map<Long, DeviceMarkerBase>, List<Marker>> buildMarkers() {
        Map<Long, DeviceMarkerBase> linkedHashMap = new LinkedHashMap<>();
        List<Marker> holder = new ArrayList<>();
        BoltState appState = this.iconProvider;
        List<List<LatLng>> parsedGeofences = null;
        List<GeofenceDto> geofences = appState.getDefaultGeofences();
        if (geofences != null) {
            // Each geofence area is parsed into a polygon once here, rather than once per
            // position; a null geofence list skips the geofence test entirely.
            parsedGeofences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(geofences, 10));
            for (GeofenceDto geofence : geofences) {
                parsedGeofences.add(PolygonUtils.parsePolygon(geofence.getArea()));
            }
        }
        for (DeviceLocation locationPoint : this.positions) {
            LatLng point = new LatLng(locationPoint.getLatitude(), locationPoint.getLongitude());
            if (!isFilterEnabled()) {
                boolean inHiddenGeofence = false;
                if (parsedGeofences != null && !parsedGeofences.isEmpty()) {
                    Iterator<List<LatLng>> polygons = parsedGeofences.iterator();
                    while (polygons.hasNext()) {
                        // Passing false treats polygon edges as rhumb lines rather than
                        // great-circle segments; the first polygon that contains the point is
                        // enough to hide the position.
                        if (PolyUtil.containsLocation(point, polygons.next(), false)) {
                            inHiddenGeofence = true;
                            break;
                        }
                    }
                }
                if (inHiddenGeofence) {
                    timber.log.Timber.d("Position[id = " + locationPoint.getId() + "] is in hidden geofence", new Object[0]);
                    continue;
                }
            }
            long deviceId = locationPoint.getDeviceId();
            Device device = null;
            // This is a linear scan per position, so a whole build costs up to positions times
            // devices comparisons.
            Iterator<? extends Device> candidates = this.devices.iterator();
            while (candidates.hasNext()) {
                Device candidate = candidates.next();
                if (candidate.getDeviceId() == deviceId) {
                    device = candidate;
                    break;
                }
            }
            // Every position must have a matching device in the list; otherwise the whole build
            // fails with this exception instead of skipping the position.
            if (device == null) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            if (!isDeviceValid(device)) {
                continue;
            }
            MarkerRegistry registry = MarkerRegistry.INSTANCE;
            Marker pooledMarker = registry.getMarkers().get(Long.valueOf(deviceId));
            // When hideGeofenced is set, pooled markers are always rebuilt. A pooled marker stays in
            // the registry until the map, on its thread, takes it off for its replacement.
            if (!this.hideGeofenced && pooledMarker != null) {
                holder.add(pooledMarker);
            } else {
                // A null result, for a vehicle type the subclass does not draw, leaves no entry
                // for this device.
                MapMarkerData markerState = buildMarker(locationPoint, device);
                if (markerState != null) {
                    linkedHashMap.put(Long.valueOf(deviceId), new ScooterMarker(this.context, device, locationPoint, markerState.getMapMarker(), markerState.getMarkerVersion(), markerState.getImageResId()));
                }
            }
        }
        return new Pair<>(linkedHashMap, holder);
    }
}
