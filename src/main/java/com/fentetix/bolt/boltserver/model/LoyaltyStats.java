/*
 * Holds loyalty counters exactly as Gson reads them. Nothing here derives a value, so callers
 * compute progress themselves from currentPoints and targetPoints, and no check ties currentPoints
 * to targetPoints or pointsPerRide.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * The rider's loyalty counters inside UserState.
 */
public class LoyaltyStats {
    /**
     * All six counters are nullable Integer, so unboxing one that the reply omits throws a
     * NullPointerException.
     */
    @SerializedName("freeRidesAvailable")
    private Integer freeRidesAvailable = null;
    @SerializedName("currentPoints")
    private Integer currentPoints = null;
    @SerializedName("targetPoints")
    private Integer targetPoints = null;
    /**
     * The unit appears only in the key name and is not enforced by the type.
     */
    @SerializedName("minRideDurationMinutesRequired")
    private Integer minRideDurationMinutesRequired = null;
    @SerializedName("pointsPerRide")
    private Integer pointsPerRide = null;
    @SerializedName("freeRideDurationMinutes")
    private Integer freeRideDurationMinutes = null;

    public Integer getFreeRidesAvailable() {
        return freeRidesAvailable;
    }

    public Integer getCurrentPoints() {
        return currentPoints;
    }

    public Integer getTargetPoints() {
        return targetPoints;
    }

    public Integer getMinRideDurationMinutesRequired() {
        return minRideDurationMinutesRequired;
    }

    public Integer getPointsPerRide() {
        return pointsPerRide;
    }

    public Integer getFreeRideDurationMinutes() {
        return freeRideDurationMinutes;
    }
}
