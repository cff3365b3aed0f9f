/*
 * Immutable value describing a marker on the map: a name, instructions, a brand type, a position,
 * a boolean flag and action text. equals compares all six fields, and hashCode folds the same six
 * fields in the same order, so equal instances always hash alike.
 */
package map.marker;

import app.model.Brand;

import com.fentetix.bolt.domain.model.ride.location.LatLngDto;

import java.util.Objects;

public final class MarkerDetails {
    private final String name;
    private final String instructions;
    private final Brand type;
    private final LatLngDto latLng;
    /**
     * Compared by value in equals and hashed as 1 for true or 0 for false.
     */
    private final boolean currentAppMarket;
    private final String actionText;

    public MarkerDetails(String name, String instructions, Brand type, LatLngDto latLng, boolean currentAppMarket,
            String actionText) {
        this.name = name;
        this.instructions = instructions;
        this.type = type;
        this.latLng = latLng;
        this.currentAppMarket = currentAppMarket;
        this.actionText = actionText;
    }

    public final String getActionText() {
        return actionText;
    }

    public final boolean getCurrentAppMarket() {
        return currentAppMarket;
    }

    public final String getInstructions() {
        return instructions;
    }

    public final LatLngDto getLatLng() {
        return latLng;
    }

    public final String getName() {
        return name;
    }

    public final Brand getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MarkerDetails)) {
            return false;
        }
        MarkerDetails other = (MarkerDetails) o;
        return Objects.equals(name, other.name)
                && Objects.equals(instructions, other.instructions)
                && Objects.equals(type, other.type)
                && Objects.equals(latLng, other.latLng)
                && currentAppMarket == other.currentAppMarket
                && Objects.equals(actionText, other.actionText);
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = result * 31 + (instructions != null ? instructions.hashCode() : 0);
        result = result * 31 + (type != null ? type.hashCode() : 0);
        result = result * 31 + (latLng != null ? latLng.hashCode() : 0);
        // Worked case: with every other field null and the flag true, the total stays 0 through
        // the first four fields, becomes 0*31+1 = 1 here, then 1*31+0 = 31 after actionText.
        result = result * 31 + (currentAppMarket ? 1 : 0);
        result = result * 31 + (actionText != null ? actionText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The printed prefix is DeviceMarket rather than the class name, so log searches must look
        // for that label.
        return "DeviceMarket(name=" + name + ", instructions=" + instructions + ", type=" + type + ", latLng=" + latLng
                + ", currentAppMarket=" + currentAppMarket + ", actionText=" + actionText + ")";
    }
}
