/*
 * Gson target for a sync payload holding arrays of devices, positions and events, returned as they
 * are. Gson leaves an array null when its key is absent, so callers check before iterating.
 */
package app.sync;

import com.google.gson.annotations.SerializedName;
import com.fentetix.bolt.domain.model.device.Device;
import com.fentetix.bolt.domain.model.device.DeviceLocation;

public final class SyncResponse {
    @SerializedName("devices")
    private Device[] devices;

    @SerializedName("positions")
    private DeviceLocation[] positions;

    @SerializedName("events")
    private EventDto[] events;

    public final Device[] getDevices() {
        return devices;
    }

    public final EventDto[] getEvents() {
        return events;
    }

    public final DeviceLocation[] getPositions() {
        return positions;
    }
}
