/*
 * Serializable vehicle record mapped from JSON by Gson, whose string attribute map also stores the
 * hidden and lost flags. The id, name, unique id, model, group and last update are fixed at
 * construction, while speed, distance and the start and end times are mutable fields that callers
 * fill in. The hidden and lost flags are read by parsing map values and written by putting strings
 * back into the same map, so both need a non-null map. Companion.getEmpty returns one shared
 * instance with id 0 and every reference null.
 */
package com.fentetix.bolt.domain.model.device;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public final class Device implements Serializable {
    public static final Companion Companion = new Companion(null);

    /**
     * This shared instance has a null attribute map, so isHidden and isLost return false on it and
     * setHidden and markLost do nothing.
     */
    private static final Device EMPTY = new Device(0, null, null, null, null, null, null);

    @SerializedName("attributes")
    private final Map<String, String> attributes;

    @SerializedName("groupId")
    private final Integer groupId;

    @SerializedName("id")
    private final long deviceId;

    @SerializedName("lastUpdate")
    private final Date lastUpdate;

    @SerializedName("model")
    private final String model;

    @SerializedName("name")
    private final String name;

    @SerializedName("uniqueId")
    private final String uniqueId;
    /**
     * Not mapped from JSON; the two numbers start at 0 and the two dates at null until their
     * setters are called.
     */
    private double speed;
    private Date startTime;
    private double distance;
    private Date endTime;

    public Device(long deviceId, Map<String, String> attributes, String name, String uniqueId, Date lastUpdate, String model, Integer groupId) {
        this.deviceId = deviceId;
        this.attributes = attributes;
        this.name = name;
        this.uniqueId = uniqueId;
        this.lastUpdate = lastUpdate;
        this.model = model;
        this.groupId = groupId;
    }

    public final Map<String, String> getAttributes() {
        return this.attributes;
    }

    public final Integer getGroupId() {
        return this.groupId;
    }

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final Date getLastUpdate() {
        return this.lastUpdate;
    }

    public final String getModel() {
        return this.model;
    }

    public final double getSpeed() {
        return this.speed;
    }

    public final Date getEndTime() {
        return this.endTime;
    }

    public final Date getStartTime() {
        return this.startTime;
    }

    /** The QR code printed on the vehicle, sent as its name. */
    public final String getQrCode() {
        return name;
    }

    public final String getUniqueId() {
        return this.uniqueId;
    }

    public final boolean isHidden() {
        String value;
        Map<String, String> map = this.attributes;
        // Returns false when the map or the key is missing, and Boolean.parseBoolean ignores case
        // and gives false for any value other than "true".
        return (map == null || (value = map.get("isHidden")) == null) ? false : Boolean.parseBoolean(value);
    }

    public final boolean isLost() {
        String value;
        Map<String, String> map = this.attributes;
        return (map == null || (value = map.get("attr_lost")) == null) ? false : Boolean.parseBoolean(value);
    }

    public final void setHidden(boolean hidden) {
        String previous;
        Map<String, String> map = this.attributes;
        // The map is held as passed to the constructor, so the write is visible to anything else
        // holding the same map; with a null map the call is silently ignored.
        if (map != null) {
            previous = map.put("isHidden", String.valueOf(hidden));
        }
    }

    public final void setDistance(double distance) {
        this.distance = distance;
    }

    /**
     * This only ever sets attr_lost to "true", and nothing in this class clears it again.
     */
    public final void markLost() {
        String previous;
        Map<String, String> map = this.attributes;
        if (map != null) {
            previous = map.put("attr_lost", String.valueOf(true));
        }
    }

    public final void setSpeed(double speed) {
        this.speed = speed;
    }

    public final void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public String toString() {
        String name = this.name;
        // Gives an empty string instead of "null" when the name is missing.
        return name != null ? name : "";
    }

    public static final class Companion {
        private Companion() {
        }

        public final Device getEmpty() {
            // Every call returns the same object, so changes made through its setters are seen by
            // every caller of getEmpty.
            return Device.EMPTY;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
