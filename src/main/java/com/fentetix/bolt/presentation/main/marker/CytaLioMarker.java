/*
 * Represents a map marker for a hub described by a CytaLioDto, with its position converted from
 * the hub's coordinates and its icon chosen by how many devices the hub holds. The constructor
 * computes both once. The icon comes from the shared MarkerRegistry icon map under a key built
 * from the device count, and is drawn by MarkerIconFactory only when that key is missing. getHubId
 * and getHubCode return the hub's message and title, and throw when either is null.
 */
package com.fentetix.bolt.presentation.main.marker;

import android.content.Context;

import com.google.android.libraries.maps.model.BitmapDescriptor;
import com.google.android.libraries.maps.model.LatLng;
import com.fentetix.bolt.domain.model.geofenceattributes.CytaLioDto;
import com.fentetix.core.presentation.utils.MarkerIconFactory;

import app.ui.ext.LatLngKt;
import app.map.marker2.MarkerRegistry;

import app.map.marker.BaseMarker;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CytaLioMarker extends BaseMarker {
    public static final Companion Companion = new Companion(null);
    private final Context context;
    private final CytaLioDto hub;
    private final LatLng position;
    private final BitmapDescriptor icon;

    public CytaLioMarker(Context context, CytaLioDto hub) {
        super();
        this.context = context;
        this.hub = hub;
        this.position = LatLngKt.toLatLng(hub.getLatLng());
        // Must run after context and hub are assigned, because createIcon reads both through
        // getDeviceCount and the factory call.
        this.icon = createIcon();
    }

    // Icons are cached per device count so hubs with the same count share one bitmap.
    private BitmapDescriptor createIcon() {
        // A hub with 3 devices gets the key built from "TYPE_PARKING_HUB_MARKER" and "3", so two
        // 3-device hubs resolve to the same map entry.
        String key = MarkerRegistry.INSTANCE.buildTypedKey("TYPE_PARKING_HUB_MARKER", String.valueOf(getDeviceCount()));
        BitmapDescriptor icon = MarkerRegistry.INSTANCE.getIcons().get(key);
        if (icon == null) {
            icon = MarkerIconFactory.INSTANCE.createCytaLioMarker(context, getDeviceCount());
            MarkerRegistry.INSTANCE.getIcons().put(key, icon);

        }
        return icon;
    }

    @Override
    public BitmapDescriptor getIcon() {
        return icon;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    public int getDeviceCount() {
        // Read from the hub on each call, while the icon keeps the count seen at construction.
        return hub.getDevices().size();
    }

    public String getHubId() {
        String message = hub.getMessage();
        if (message == null) {
            // A null message fails here with a generic message instead of returning null to
            // callers.
            throw new IllegalArgumentException("Required value was null.");
        }
        return message;
    }

    public String getHubCode() {
        String title = hub.getTitle();
        if (title == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return title;
    }

    public CytaLioDto getHub() {
        return hub;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
