/*
 * Models the states of an area-selection step as a closed set of subclasses. Three states carry a
 * GeofenceDto list: choosing an area manually, choosing a city, and a city having been selected. A
 * fourth state is a request for permission and carries no data. The private base constructor means
 * only these nested classes can extend it, so callers can branch with instanceof over exactly four
 * cases. Equality depends on the class as well as the list, so ChooseCity and CitySelected holding
 * equal lists are still unequal.
 */
package com.fentetix.bolt.domain.model.geofenceattributes;

import com.fentetix.bolt.domain.model.GeofenceDto;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class AreaSelection {

    /**
     * Stores the caller's list reference as given after rejecting null, so it reflects any later
     * change the caller makes to that list.
     */
    public static final class ChooseAreaManually extends AreaSelection {
        private final List<GeofenceDto> geofences;

        public ChooseAreaManually(List<GeofenceDto> geofences) {
            Intrinsics.checkNotNullParameter(geofences, "geofences");
            this.geofences = geofences;
        }

        public final List<GeofenceDto> getGeofences() {
            return this.geofences;
        }

        /**
         * Matches only another ChooseAreaManually whose list is equal by List.equals, meaning the
         * same elements in the same order.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ChooseAreaManually) {
                    ChooseAreaManually other = (ChooseAreaManually) obj;
                    if (Intrinsics.areEqual(this.geofences, other.geofences)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<GeofenceDto> list = this.geofences;
            return list != null ? list.hashCode() : 0;
        }

        public String toString() {
            return "ChooseAreaManually(geofences=" + this.geofences + ")";
        }
    }

    /**
     * Has the same shape as CitySelected; only the class tells the two states apart.
     */
    public static final class ChooseCity extends AreaSelection {
        private final List<GeofenceDto> subGeofences;

        public ChooseCity(List<GeofenceDto> subGeofences) {
            Intrinsics.checkNotNullParameter(subGeofences, "subGeofences");
            this.subGeofences = subGeofences;
        }

        public final List<GeofenceDto> getSubGeofences() {
            return this.subGeofences;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ChooseCity) {
                    ChooseCity other = (ChooseCity) obj;
                    // The instanceof check names ChooseCity, so a CitySelected with an equal list
                    // fails here and the method returns false.
                    if (Intrinsics.areEqual(this.subGeofences, other.subGeofences)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<GeofenceDto> list = this.subGeofences;
            return list != null ? list.hashCode() : 0;
        }

        public String toString() {
            return "ChooseCity(subGeofences=" + this.subGeofences + ")";
        }
    }

    /**
     * Carries the same kind of sub-geofence list as ChooseCity but is a separate state for
     * equality and type checks.
     */
    public static final class CitySelected extends AreaSelection {
        private final List<GeofenceDto> subGeofences;

        public CitySelected(List<GeofenceDto> subGeofences) {
            Intrinsics.checkNotNullParameter(subGeofences, "subGeofences");
            this.subGeofences = subGeofences;
        }

        public final List<GeofenceDto> getSubGeofences() {
            return this.subGeofences;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CitySelected) {
                    CitySelected other = (CitySelected) obj;
                    if (Intrinsics.areEqual(this.subGeofences, other.subGeofences)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public int hashCode() {
            List<GeofenceDto> list = this.subGeofences;
            return list != null ? list.hashCode() : 0;
        }

        public String toString() {
            return "CitySelected(subGeofences=" + this.subGeofences + ")";
        }
    }

    /**
     * A stateless singleton; with its constructor private, INSTANCE is the only object, and it
     * keeps Object's identity-based equals.
     */
    public static final class RequestPermission extends AreaSelection {
        public static final RequestPermission INSTANCE = new RequestPermission();

        private RequestPermission() {
            super();
        }
    }

    /**
     * Private, so no class outside the nested ones can subclass AreaSelection.
     */
    private AreaSelection() {
    }
}
