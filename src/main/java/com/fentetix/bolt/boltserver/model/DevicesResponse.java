/*
 * Wraps the devices array of the reply, which Gson builds into a list of ApiDeviceWithPosition.
 * The field is null, not an empty list, when the key is missing.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The vehicles of an area, answer of GET booster/offlineLastPositions.
 */
public class DevicesResponse {
    @SerializedName("devices")
    private List<ApiDeviceWithPosition> devices = null;

    public List<ApiDeviceWithPosition> getDevices() {
        return devices;
    }
}
