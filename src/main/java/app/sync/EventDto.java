/*
 * Gson-mapped event record with a device id, an event type and a free-form attribute map; getters
 * expose only type and attributes.
 */
package app.sync;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public final class EventDto implements Serializable {
    @SerializedName("deviceId")
    private long deviceId;

    @SerializedName("type")
    private String type;

    @SerializedName("attributes")
    private Map<String, ?> attributes;

    public final Map<String, Object> getAttributes() {
        // Unchecked cast; each value is whatever Gson produced for its JSON value, and the map is
        // null when the JSON lacks attributes.
        return (Map<String, Object>) attributes;
    }

    public final String getType() {
        return type;
    }
}
