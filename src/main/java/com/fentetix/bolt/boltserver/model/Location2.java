/*
 * Holds an address, a coordinate pair and a timestamp for one event. The coordinates are
 * BigDecimal to keep the JSON digits exact, and the time is an OffsetDateTime that keeps its
 * offset. Any field may be null when its key is missing.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import org.threeten.bp.OffsetDateTime;

/**
 * A located event of a vehicle (parking, deploy, action) in ScooterInfo.
 */
public class Location2 {
    @SerializedName("address")
    private String address = null;
    @SerializedName("latitude")
    private BigDecimal latitude = null;
    @SerializedName("longitude")
    private BigDecimal longitude = null;
    @SerializedName("datetime")
    private OffsetDateTime datetime = null;

    public String getAddress() {
        return address;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public OffsetDateTime getDatetime() {
        return datetime;
    }
}
