/*
 * Carries two lists of short geofence descriptions, one to add and one to remove, as a value
 * object. The lists are stored exactly as passed, and the no-argument constructor leaves both
 * null.
 */
package app.map.data;

import java.util.List;
import java.util.Objects;

public final class GeofencesData {
    private final List<ShortGeofenceData> add;
    private final List<ShortGeofenceData> remove;

    public GeofencesData(List<ShortGeofenceData> add, List<ShortGeofenceData> remove) {
        this.add = add;
        this.remove = remove;
    }

    public final List<ShortGeofenceData> getAdd() {
        return add;
    }

    public final List<ShortGeofenceData> getRemove() {
        return remove;
    }

    public GeofencesData() {
        this(null, null);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GeofencesData) {
                GeofencesData other = (GeofencesData) o;
                // List equality compares element by element in order, so the same geofences in a
                // different order make the objects unequal.
                if (Objects.equals(add, other.add) && Objects.equals(remove, other.remove)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = (add != null ? add.hashCode() : 0) * 31;
        return result + (remove != null ? remove.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GeofencesData(add=" + add + ", remove=" + remove + ")";
    }
}
