/*
 * Pairs a Ride with its PathCoordinates. Because PathCoordinates is an ArrayList of Coordinate,
 * Gson reads the path array straight into it, and the path is null when absent.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A ride with its path, answer of POST rides/{rideId}.
 */
public class RideInfo {
    @SerializedName("ride")
    private Ride ride = null;
    @SerializedName("pathCoordinates")
    private PathCoordinates pathCoordinates = null;

    public Ride getRide() {
        return ride;
    }

    public PathCoordinates getPathCoordinates() {
        return pathCoordinates;
    }
}
