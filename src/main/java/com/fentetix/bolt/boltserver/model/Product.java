/*
 * Gson fills one receipt line from JSON keys of the same name: the nested Ride, a rider label, the
 * pricing parts, a Tax list and a PaymentPlan. Every total is taken as sent; nothing here
 * recomputes totalBeforeTax from startPrice, minutePrice and rideTime, or totalAfterTax from the
 * taxes.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One line (a ride of one rider) of a receipt. Amounts are in cents.
 */
public class Product {
    @SerializedName("ride")
    private Ride ride = null;
    @SerializedName("rider")
    private String rider = null;
    @SerializedName("startPrice")
    private Integer startPrice = null;
    @SerializedName("minutePrice")
    private Integer minutePrice = null;
    /**
     * A whole Integer, while Ride.minutes is a BigDecimal, so the two can hold the same ride's
     * time at different precision.
     */
    @SerializedName("rideTime")
    private Integer rideTime = null;
    @SerializedName("totalBeforeTax")
    private Integer totalBeforeTax = null;
    @SerializedName("fine")
    private Integer fine = null;
    @SerializedName("taxes")
    private List<Tax> taxes = null;
    @SerializedName("totalAfterTax")
    private Integer totalAfterTax = null;
    /**
     * Decoded through PaymentPlan, so a plan string not listed there leaves this field null.
     */
    @SerializedName("paymentPlan")
    private PaymentPlan paymentPlan = null;
    /**
     * The adjustment and bonus values are nullable Integer and read as null, not zero, when
     * absent.
     */
    @SerializedName("minutesAdjustment")
    private Integer minutesAdjustment = null;
    @SerializedName("minutesPriceAdjustment")
    private Integer minutesPriceAdjustment = null;
    @SerializedName("parkingBonus")
    private Integer parkingBonus = null;

    public Ride getRide() {
        return ride;
    }

    public String getRider() {
        return rider;
    }

    public Integer getStartPrice() {
        return startPrice;
    }

    public Integer getMinutePrice() {
        return minutePrice;
    }

    public Integer getRideTime() {
        return rideTime;
    }

    public Integer getTotalBeforeTax() {
        return totalBeforeTax;
    }

    public Integer getFine() {
        return fine;
    }

    public List<Tax> getTaxes() {
        return taxes;
    }

    public Integer getTotalAfterTax() {
        return totalAfterTax;
    }

    public PaymentPlan getPaymentPlan() {
        return paymentPlan;
    }

    public Integer getMinutesAdjustment() {
        return minutesAdjustment;
    }

    public Integer getMinutesPriceAdjustment() {
        return minutesPriceAdjustment;
    }

    public Integer getParkingBonus() {
        return parkingBonus;
    }
}
