/*
 * Stand-in for Marker of the Maps SDK v3 beta (com.google.android.libraries.maps:maps), which no
 * registry here serves. A marker on a stand-in GoogleMap: it keeps its position, icon, anchor, tag,
 * visibility and whether its info window is shown. Only GoogleMap.addMarker makes one.
 */
package com.google.android.libraries.maps.model;

import com.google.android.libraries.maps.GoogleMap;

public final class Marker {
    private final GoogleMap map;
    private LatLng position;
    private final float anchorU;
    private final float anchorV;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean visible = true;
    private boolean infoWindowShown;
    private boolean removed;

    public Marker(MarkerOptions options, GoogleMap map) {
        if (options.getPosition() == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Moves the marker; null is refused, as by the real SDK. */
    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Null sets the default pin. */
    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Hiding a marker also closes its info window. */
    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    /**
     * Opens this marker's info window (closing any other one); the map asks its InfoWindowAdapter
     * for the view. A hidden or removed marker shows none.
     */
    public void showInfoWindow() {
        if (!visible || removed) {
            return;
        }
        map.openInfoWindow(this);
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Takes the marker off its map; later calls do nothing. */
    public void remove() {
        if (removed) {
            return;
        }
        removed = true;
        infoWindowShown = false;
        map.takeOff(this);
    }
}
