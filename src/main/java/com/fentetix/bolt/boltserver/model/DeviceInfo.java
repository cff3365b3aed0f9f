/*
 * Joins a Device with its last Position from one reply. Either is null when its key is missing, so
 * a device can arrive without coordinates.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle and its last position, answer of GET v2/device.
 */
public class DeviceInfo {
    @SerializedName("device")
    private Device device = null;
    @SerializedName("lastPosition")
    private Position lastPosition = null;

    public Device getDevice() {
        return device;
    }

    public Position getLastPosition() {
        return lastPosition;
    }
}
