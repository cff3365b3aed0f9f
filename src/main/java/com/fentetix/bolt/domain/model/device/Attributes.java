/*
 * Serializable set of vehicle readings mapped from JSON by Gson: a QR code, battery, battery level
 * and range in kilometres. Every field uses a nullable boxed type, so a reading with no value
 * stays null instead of turning into 0.
 */
package com.fentetix.bolt.domain.model.device;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public final class Attributes implements Serializable {
    @SerializedName("battery")
    private final Double battery;

    @SerializedName("batteryLevel")
    private final Double batteryLevel;

    @SerializedName("batteryRangeKm")
    private final Double batteryRangeKm;

    /**
     * The JSON key qr is stored as qrCode, and this class offers no getter for qrCode or battery.
     */
    @SerializedName("qr")
    private final String qrCode;

    public Attributes(String qrCode, Double battery, Double batteryLevel, Double batteryRangeKm) {
        this.qrCode = qrCode;
        this.battery = battery;
        this.batteryLevel = batteryLevel;
        this.batteryRangeKm = batteryRangeKm;
    }

    public final Double getBatteryLevel() {
        return this.batteryLevel;
    }

    public final Double getBatteryRangeKm() {
        return this.batteryRangeKm;
    }

    // Bits of mask mark the arguments that fall back to null
    public Attributes(String qrCode, Double battery, Double batteryLevel, Double batteryRangeKm, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : qrCode, (mask & 2) != 0 ? null : battery, (mask & 4) != 0 ? null : batteryLevel, (mask & 8) != 0 ? null : batteryRangeKm);
    }

    public Attributes() {
        // Mask 15 nulls all four arguments, which gives an instance in which every reading is
        // absent.
        this(null, null, null, null, 15, null);
    }
}
