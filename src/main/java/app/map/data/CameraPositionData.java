/*
 * Holds a map camera target and zoom level as an immutable value with field-wise equality, so two
 * camera states can be compared directly.
 */
package app.map.data;

import com.google.android.libraries.maps.model.LatLng;

import java.util.Objects;

public final class CameraPositionData {
    private final LatLng latLng;
    private final float zoom;

    public CameraPositionData(LatLng latLng, float zoom) {
        this.latLng = latLng;
        this.zoom = zoom;
    }

    public final LatLng getLatLng() {
        return latLng;
    }

    public final float getZoom() {
        return zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CameraPositionData) {
                CameraPositionData other = (CameraPositionData) o;
                // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f,
                // matching the floatToIntBits used in hashCode, so equal objects always get equal
                // hashes.
                if (Objects.equals(latLng, other.latLng) && Float.compare(zoom, other.zoom) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (latLng != null ? latLng.hashCode() : 0) * 31 + Float.floatToIntBits(zoom);
    }

    @Override
    public String toString() {
        return "CameraPositionData(latLng=" + latLng + ", zoom=" + zoom + ")";
    }
}
