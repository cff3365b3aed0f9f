/*
 * Gson fills device and position from the JSON keys of the same names, and either stays null when
 * its key is absent. Only getters exist, so a parsed instance is not changed here.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle with its position, one item of DevicesResponse.
 */
public class ApiDeviceWithPosition {
    @SerializedName("device")
    private Device device = null;
    @SerializedName("position")
    private Position position = null;

    public Device getDevice() {
        return device;
    }

    public Position getPosition() {
        return position;
    }
}
