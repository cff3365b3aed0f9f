/*
 * Holds one vehicle fix as Gson reads it. The coordinates are BigDecimal to keep the exact digits,
 * and every field is null when its key is missing.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import java.util.Map;

/**
 * A vehicle's last position. Its attributes hold the qr code and battery values as strings.
 */
public class Position {
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("deviceId")
    private Integer deviceId = null;
    @SerializedName("latitude")
    private BigDecimal latitude = null;
    @SerializedName("longitude")
    private BigDecimal longitude = null;
    /**
     * A free string rather than an enum, so any position type passes through unchecked.
     */
    @SerializedName("positionType")
    private String positionType = null;
    /**
     * The values are typed String, so numeric readings need parsing by the caller. A reading
     * missing from the map makes get return null.
     */
    @SerializedName("attributes")
    private Map<String, String> attributes = null;

    public Integer getId() {
        return id;
    }

    public Integer getDeviceId() {
        return deviceId;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public String getPositionType() {
        return positionType;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
