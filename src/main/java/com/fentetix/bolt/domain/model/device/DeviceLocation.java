/*
 * Serializable position fix for a device, mapped from JSON by Gson, with coordinates, the owning
 * device id, a type string and nested Attributes. It also carries two fields outside the JSON, a
 * label that starts empty and a selected flag, both changed through setters. Battery values are
 * derived on demand from the nested attributes, not stored.
 */
package com.fentetix.bolt.domain.model.device;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeviceLocation implements Serializable {

    @SerializedName("attributes")
    private final Attributes attributes;

    @SerializedName("deviceId")
    private final long deviceId;

    @SerializedName("latitude")
    private final double latitude;

    @SerializedName("longitude")
    private final double longitude;

    @SerializedName("id")
    private final long id;
    /**
     * Not mapped from JSON; the constructor sets it to "", and setLabel's null check keeps it
     * non-null afterwards.
     */
    private String label;
    private boolean selected;

    @SerializedName("type")
    private final String type;

    public DeviceLocation(long id, double latitude, double longitude, Attributes attributes, long deviceId, String type) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.attributes = attributes;
        this.deviceId = deviceId;
        this.type = type;
        this.label = "";
    }

    public final Attributes getAttributes() {
        return this.attributes;
    }

    public final Integer getBatteryLevel() {
        Double batteryLevel;
        Attributes attributes = this.attributes;
        if (attributes == null || (batteryLevel = attributes.getBatteryLevel()) == null) {
            return null;
        }
        // The cast truncates toward zero, so a level of 87.9 becomes 87.
        return Integer.valueOf((int) batteryLevel.doubleValue());
    }

    public final long getDeviceId() {
        return this.deviceId;
    }

    public final String getBatteryLabel() {
        // Example: a level of 42.6 gives "42%", and a missing attributes object or missing level
        // gives "Unav.".
        Integer batteryLevel = getBatteryLevel();
        if (batteryLevel != null) {
            return batteryLevel.intValue() + "%";
        }
        return "Unav.";
    }

    public final long getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}
