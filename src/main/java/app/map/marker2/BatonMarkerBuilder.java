/*
 * Turns device positions into map markers for three vehicle types, on top of the shared
 * MarkerBuilder pipeline. The boolean given to the constructor becomes the answer of
 * isFilterEnabled, and when it is true MarkerBuilder.buildMarkers keeps positions that lie inside
 * default geofences. The superclass is given false for its rebuild flag, so a marker already
 * pooled in MarkerRegistry for a device is reused rather than rebuilt.
 */
package app.map.marker2;

import android.content.Context;

import app.vehicle.VehicleType2;

import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import map.marker.DeviceAlert;
import map.marker.MapMarkerData;

import java.util.List;

public final class BatonMarkerBuilder extends MarkerBuilder {
    private final boolean useBaton;

    // Falls back to false for the flag when bit 0x10 of the mask is set.
    public BatonMarkerBuilder(Context context, List<? extends Device> devices, List<? extends DeviceLocation> positions, int zoom, boolean z, int mask, DefaultConstructorMarker marker) {
        this(context, devices, positions, zoom, (mask & 0x10) != 0 ? false : z);
    }

    public BatonMarkerBuilder(Context context, List<? extends Device> devices, List<? extends DeviceLocation> positions, int zoom, boolean z) {
        // Passing false as hideGeofenced makes buildMarkers reuse any marker already pooled for a
        // device instead of asking createMapMarker again.
        super(context, devices, positions, zoom, false);
        useBaton = z;
    }

    @Override
    public boolean isFilterEnabled() {
        return useBaton;
    }

    @Override
    public MapMarkerData createMapMarker(VehicleType2 vehicleType, DeviceLocation position, Device device) {
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(device, "device");
        DeviceAlert marker = null;
        // The null check is needed because switching on a null enum throws NullPointerException. A
        // null type, like any type not listed below, leaves marker null, so null is returned and
        // buildMarkers adds no entry for that device.
        if (vehicleType != null) {
            switch (vehicleType) {
                case BOLT_BATON:
                    marker = DeviceAlert.FULL;
                    break;
                case BOLT_BATON_CONFIRMED:
                    marker = DeviceAlert.BATON;
                    break;
                case BIKE:
                    marker = DeviceAlert.DEFAULT;
                    break;
            }
        }
        if (marker != null) {
            return createMarkerState(marker);
        }
        return null;
    }
}
