/*
 * Bundles what is known about one scooter under its required qr string. It holds last parking,
 * deployment, general and action locations; the users behind the last deployment and the last
 * action; the kind of the last action; the last rental's start, end and minutes; a total ride
 * count; and a parking photo string. Every field except qr may be null. Instances are immutable,
 * and equality and hashing cover all thirteen fields, so two snapshots compare equal only when
 * every nested location and user matches too.
 */
package com.fentetix.bolt.domain.model.scooter;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class ScooterInfoDto implements Serializable {
    private final LocationDto lastActionLocation;
    private final UserLiteDto lastActionUser;
    private final LocationDto lastDeployedLocation;
    private final UserLiteDto lastDeployedUser;
    private final LocationDto lastParkingLocation;
    private final String lastParkingPhoto;
    private final Date lastRentalEndDateTime;
    private final Integer lastRentalMinutes;
    private final Date lastRentalStartDateTime;
    private final Integer scooterTotalRides;
    /**
     * May be null; equals treats two nulls as equal and hashCode counts null as 0.
     */
    private final ScooterAction lastAction;
    private final String qr;
    private final LocationDto lastLocation;

    /**
     * Kinds of last action a scooter can report; each constant's label is exactly its own name, so
     * getLabel() and name() return the same text.
     */
    public enum ScooterAction {
        DEPLOYED("DEPLOYED"),
        PICKED_UP("PICKED_UP"),
        RIDE_ENDED("RIDE_ENDED"),
        RIDE_STARTED("RIDE_STARTED"),
        BATTERY_LOCKED("BATTERY_LOCKED"),
        BATTERY_UNLOCKED("BATTERY_UNLOCKED");
        
        private final String label;

        private ScooterAction(String label) {
            this.label = label;
        }

        public final String getLabel() {
            return this.label;
        }
    }

    public ScooterInfoDto(String qr, LocationDto lastParkingLocation, LocationDto lastDeployedLocation, UserLiteDto lastDeployedUser, LocationDto lastLocation, ScooterAction lastAction, LocationDto lastActionLocation, UserLiteDto lastActionUser, Date lastRentalStartDateTime, Date lastRentalEndDateTime, Integer lastRentalMinutes, Integer scooterTotalRides, String lastParkingPhoto) {
        // Fails fast with an exception naming "qr" when qr is null; no other argument is checked,
        // so the remaining twelve may be null.
        Intrinsics.checkNotNullParameter(qr, "qr");
        this.qr = qr;
        this.lastParkingLocation = lastParkingLocation;
        this.lastDeployedLocation = lastDeployedLocation;
        this.lastDeployedUser = lastDeployedUser;
        this.lastLocation = lastLocation;
        this.lastAction = lastAction;
        this.lastActionLocation = lastActionLocation;
        this.lastActionUser = lastActionUser;
        this.lastRentalStartDateTime = lastRentalStartDateTime;
        this.lastRentalEndDateTime = lastRentalEndDateTime;
        this.lastRentalMinutes = lastRentalMinutes;
        this.scooterTotalRides = scooterTotalRides;
        this.lastParkingPhoto = lastParkingPhoto;
    }

    public final ScooterAction getLastAction() {
        return this.lastAction;
    }

    public final LocationDto getLastActionLocation() {
        return this.lastActionLocation;
    }

    public final LocationDto getLastDeployedLocation() {
        return this.lastDeployedLocation;
    }

    public final UserLiteDto getLastDeployedUser() {
        return this.lastDeployedUser;
    }

    public final LocationDto getLastParkingLocation() {
        return this.lastParkingLocation;
    }

    public final String getLastParkingPhoto() {
        return this.lastParkingPhoto;
    }

    public final Date getLastRentalEndDateTime() {
        return this.lastRentalEndDateTime;
    }

    public final Integer getLastRentalMinutes() {
        return this.lastRentalMinutes;
    }

    public final Integer getScooterTotalRides() {
        return this.scooterTotalRides;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ScooterInfoDto) {
                ScooterInfoDto scooterInfoDto = (ScooterInfoDto) obj;
                // Compares all thirteen fields with a null-safe check, where two nulls count as
                // equal and otherwise the left value's equals decides. For the nested LocationDto
                // and UserLiteDto values this means a deep, field-by-field comparison.
                return Intrinsics.areEqual(this.qr, scooterInfoDto.qr) && Intrinsics.areEqual(this.lastParkingLocation, scooterInfoDto.lastParkingLocation) && Intrinsics.areEqual(this.lastDeployedLocation, scooterInfoDto.lastDeployedLocation) && Intrinsics.areEqual(this.lastDeployedUser, scooterInfoDto.lastDeployedUser) && Intrinsics.areEqual(this.lastLocation, scooterInfoDto.lastLocation) && Intrinsics.areEqual(this.lastAction, scooterInfoDto.lastAction) && Intrinsics.areEqual(this.lastActionLocation, scooterInfoDto.lastActionLocation) && Intrinsics.areEqual(this.lastActionUser, scooterInfoDto.lastActionUser) && Intrinsics.areEqual(this.lastRentalStartDateTime, scooterInfoDto.lastRentalStartDateTime) && Intrinsics.areEqual(this.lastRentalEndDateTime, scooterInfoDto.lastRentalEndDateTime) && Intrinsics.areEqual(this.lastRentalMinutes, scooterInfoDto.lastRentalMinutes) && Intrinsics.areEqual(this.scooterTotalRides, scooterInfoDto.scooterTotalRides) && Intrinsics.areEqual(this.lastParkingPhoto, scooterInfoDto.lastParkingPhoto);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds each field's hash into result as result * 31 + hash, in the same order equals compares
     * them, with null counting as 0. For example, with qr "A" (hash 65) and everything else null,
     * the result is 65 * 31^12, wrapped to int.
     */
    public int hashCode() {
        String qr = this.qr;
        int result = qr != null ? qr.hashCode() : 0;
        LocationDto lastParkingLocation = this.lastParkingLocation;
        result = (result * 31) + (lastParkingLocation != null ? lastParkingLocation.hashCode() : 0);
        LocationDto lastDeployedLocation = this.lastDeployedLocation;
        result = (result * 31) + (lastDeployedLocation != null ? lastDeployedLocation.hashCode() : 0);
        UserLiteDto lastDeployedUser = this.lastDeployedUser;
        result = (result * 31) + (lastDeployedUser != null ? lastDeployedUser.hashCode() : 0);
        LocationDto lastLocation = this.lastLocation;
        result = (result * 31) + (lastLocation != null ? lastLocation.hashCode() : 0);
        ScooterAction lastAction = this.lastAction;
        // Enum hashCode is identity-based, so this term, and therefore the whole hash, can differ
        // from one JVM run to the next; do not store it or share it across processes.
        result = (result * 31) + (lastAction != null ? lastAction.hashCode() : 0);
        LocationDto lastActionLocation = this.lastActionLocation;
        result = (result * 31) + (lastActionLocation != null ? lastActionLocation.hashCode() : 0);
        UserLiteDto lastActionUser = this.lastActionUser;
        result = (result * 31) + (lastActionUser != null ? lastActionUser.hashCode() : 0);
        Date lastRentalStartDateTime = this.lastRentalStartDateTime;
        result = (result * 31) + (lastRentalStartDateTime != null ? lastRentalStartDateTime.hashCode() : 0);
        Date lastRentalEndDateTime = this.lastRentalEndDateTime;
        result = (result * 31) + (lastRentalEndDateTime != null ? lastRentalEndDateTime.hashCode() : 0);
        Integer lastRentalMinutes = this.lastRentalMinutes;
        result = (result * 31) + (lastRentalMinutes != null ? lastRentalMinutes.hashCode() : 0);
        Integer scooterTotalRides = this.scooterTotalRides;
        result = (result * 31) + (scooterTotalRides != null ? scooterTotalRides.hashCode() : 0);
        String lastParkingPhoto = this.lastParkingPhoto;
        return (result * 31) + (lastParkingPhoto != null ? lastParkingPhoto.hashCode() : 0);
    }

    public String toString() {
        // Nested locations and users print through their own toString, so the whole tree appears
        // on one line, including each user's email, name and phone.
        return "ScooterInfoDto(qr=" + this.qr + ", lastParkingLocation=" + this.lastParkingLocation + ", lastDeployedLocation=" + this.lastDeployedLocation + ", lastDeployedUser=" + this.lastDeployedUser + ", lastLocation=" + this.lastLocation + ", lastAction=" + this.lastAction + ", lastActionLocation=" + this.lastActionLocation + ", lastActionUser=" + this.lastActionUser + ", lastRentalStartDateTime=" + this.lastRentalStartDateTime + ", lastRentalEndDateTime=" + this.lastRentalEndDateTime + ", lastRentalMinutes=" + this.lastRentalMinutes + ", scooterTotalRides=" + this.scooterTotalRides + ", lastParkingPhoto=" + this.lastParkingPhoto + ")";
    }
}
