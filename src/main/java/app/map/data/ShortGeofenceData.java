/*
 * Immutable description of a geofence by numeric id, type string and fill colour, with field-wise
 * equality and a copy method for building changed instances.
 */
package app.map.data;

import com.fentetix.bolt.domain.model.geofenceattributes.ColorDto;

import java.util.Objects;

public final class ShortGeofenceData {
    private final int id;
    private final String type;
    private final ColorDto fillColor;

    public ShortGeofenceData(int id, String type, ColorDto fillColor) {
        this.id = id;
        this.type = type;
        this.fillColor = fillColor;
    }

    public final ColorDto getFillColor() {
        return fillColor;
    }

    public final int getId() {
        return id;
    }

    public final String getType() {
        return type;
    }

    /**
     * Builds a new instance purely from the arguments and carries over no field of this one, so
     * callers must pass every value they want to keep.
     */
    public final ShortGeofenceData copy(int id, String type, ColorDto fillColor) {
        return new ShortGeofenceData(id, type, fillColor);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShortGeofenceData) {
                ShortGeofenceData other = (ShortGeofenceData) o;
                if (id == other.id && Objects.equals(type, other.type) && Objects.equals(fillColor, other.fillColor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines as (id * 31 + typeHash) * 31 + colorHash, with null fields adding 0; for
        // example, id 2 with both fields null gives 2 * 31 * 31 = 1922.
        int result = id * 31;
        result = (result + (type != null ? type.hashCode() : 0)) * 31;
        return result + (fillColor != null ? fillColor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ShortGeofenceData(id=" + id + ", type=" + type + ", fillColor=" + fillColor + ")";
    }
}
