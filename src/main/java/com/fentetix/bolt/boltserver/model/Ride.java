/*
 * Holds one ride as Gson reads it. minutes, price and charge are BigDecimal, so fractional values
 * keep their exact digits, unlike the Integer amounts in Product and Receipt.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;
import org.threeten.bp.OffsetDateTime;

/**
 * One ride: vehicle, start, minutes and the amounts (price, charge).
 */
public class Ride {
    @SerializedName("id")
    private Integer id = null;
    /**
     * A plain string; it is not resolved into a Device object.
     */
    @SerializedName("bikeQr")
    private String bikeQr = null;
    /**
     * Decoded into Scooter$TypeEnum, so the vehicle type strings accepted are those that type
     * declares.
     */
    @SerializedName("vehicleType")
    private Scooter$TypeEnum vehicleType = null;
    /**
     * As an OffsetDateTime, the start time keeps the zone offset it was sent with.
     */
    @SerializedName("startTimeTz")
    private OffsetDateTime startTimeTz = null;
    @SerializedName("minutes")
    private BigDecimal minutes = null;
    @SerializedName("price")
    private BigDecimal price = null;
    @SerializedName("charge")
    private BigDecimal charge = null;

    public Integer getId() {
        return id;
    }

    public String getBikeQr() {
        return bikeQr;
    }

    public Scooter$TypeEnum getVehicleType() {
        return vehicleType;
    }

    public OffsetDateTime getStartTimeTz() {
        return startTimeTz;
    }

    public BigDecimal getMinutes() {
        return minutes;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getCharge() {
        return charge;
    }
}
