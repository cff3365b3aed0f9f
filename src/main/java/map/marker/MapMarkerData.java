/*
 * Immutable value pairing a device alert shown as a map marker with an optional marker version and
 * an optional image resource. equals and hashCode both cover all three fields, so two instances
 * with the same contents are interchangeable as map keys or set members.
 */
package map.marker;

import java.util.Objects;

public final class MapMarkerData {
    private final DeviceAlert mapMarker;
    private final MarkerVersion markerVersion;
    /**
     * Boxed so that null can mean no image; both shorter constructors leave it null.
     */
    private final Integer imageResId;

    public MapMarkerData(DeviceAlert mapMarker, MarkerVersion markerVersion, Integer imageResId) {
        this.mapMarker = mapMarker;
        this.markerVersion = markerVersion;
        this.imageResId = imageResId;
    }

    public MapMarkerData(DeviceAlert mapMarker, MarkerVersion markerVersion) {
        this(mapMarker, markerVersion, null);
    }

    public MapMarkerData(DeviceAlert mapMarker) {
        // Leaves both the version and the image null.
        this(mapMarker, null, null);
    }

    public final DeviceAlert getMapMarker() {
        return mapMarker;
    }

    public final MarkerVersion getMarkerVersion() {
        return markerVersion;
    }

    public final Integer getImageResId() {
        return imageResId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MapMarkerData)) {
            return false;
        }
        MapMarkerData other = (MapMarkerData) o;
        return Objects.equals(mapMarker, other.mapMarker)
                && Objects.equals(markerVersion, other.markerVersion)
                && Objects.equals(imageResId, other.imageResId);
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0 and the running total is multiplied by 31 before each
        // field is added, so an instance with all fields null hashes to 0.
        int result = mapMarker != null ? mapMarker.hashCode() : 0;
        result = result * 31 + (markerVersion != null ? markerVersion.hashCode() : 0);
        result = result * 31 + (imageResId != null ? imageResId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MapMarkerData(mapMarker=" + mapMarker + ", markerVersion=" + markerVersion + ", imageResId="
                + imageResId + ")";
    }
}
