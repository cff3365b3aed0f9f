/*
 * Marker base that adds a device id to BaseMarker's position and icon.
 */
package app.map.marker;

public abstract class DeviceMarkerBase extends BaseMarker {
    public abstract long getDeviceId();
}
