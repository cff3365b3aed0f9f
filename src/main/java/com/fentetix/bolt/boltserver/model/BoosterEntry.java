/*
 * Gson maps each field to the JSON key of the same name, and a field stays null when its key is
 * missing. Price and battery use BigDecimal, so decimal values keep their exact digits. time is a
 * ThreeTen OffsetDateTime, which Gson reads only through a registered type adapter.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import org.threeten.bp.OffsetDateTime;

/**
 * One entry of a trucker's (booster's) history: the action on a vehicle, its battery, time and the price paid for it.
 */
public class BoosterEntry {
    @SerializedName("action")
    private String action = null;
    @SerializedName("battery")
    private BigDecimal battery = null;
    /**
     * Two battery fields come from different keys, battery as a BigDecimal and batteryLevel as an
     * Integer. Either may be null independently of the other.
     */
    @SerializedName("batteryLevel")
    private Integer batteryLevel = null;
    @SerializedName("time")
    private OffsetDateTime time = null;
    @SerializedName("bikeQr")
    private String bikeQr = null;
    @SerializedName("price")
    private BigDecimal price = null;

    public String getAction() {
        return action;
    }

    public BigDecimal getBattery() {
        return battery;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    public OffsetDateTime getTime() {
        return time;
    }

    public String getBikeQr() {
        return bikeQr;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
