/*
 * Describes one booster action a trucker took on a device: the action text, two battery readings,
 * a timestamp, the device code and a price. The action and device code must be non-null, while
 * time may be null, in which case it hashes as 0 and compares with null-aware equality. All six
 * fields feed equals, hashCode and toString.
 */
package com.fentetix.bolt.domain.model.trucker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

/**
 * Stores details on a single booster entry for a trucker.
 *
 * @property action Trucker action of the entry.
 * @property battery Battery value of the device.
 * @property batteryLevel Battery level of the device.
 * @property time Time of the entry.
 * @property bikeQr Code identifier for the device.
 * @property price Price of the entry.
 */
public final class TruckerHistoryEntry implements Serializable {

    private final String action;

    /**
     * battery and batteryLevel are separate readings stored as given; nothing here derives one
     * from the other.
     */
    private final double battery;

    private final int batteryLevel;

    /**
     * java.util.Date is mutable and the reference is kept as passed, so changing that Date
     * afterwards changes this entry's equality and hash.
     */
    private final Date time;

    private final String bikeQr;

    /**
     * Stored as a double with no rounding, so fractional amounts may not be exact in binary.
     */
    private final double price;

    public TruckerHistoryEntry(String action, double battery, int batteryLevel, Date time, String bikeQr, double price) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
        this.action = action;
        this.battery = battery;
        this.batteryLevel = batteryLevel;
        this.time = time;
        this.bikeQr = bikeQr;
        this.price = price;
    }

    public final int getBatteryLevel() {
        return this.batteryLevel;
    }

    public final String getBikeQr() {
        return this.bikeQr;
    }

    public final double getPrice() {
        return this.price;
    }

    public final Date getTime() {
        return this.time;
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TruckerHistoryEntry) {
                TruckerHistoryEntry other = (TruckerHistoryEntry) o;
                if (Intrinsics.areEqual(this.action, other.action) && Double.compare(this.battery, other.battery) == 0 && this.batteryLevel == other.batteryLevel && Intrinsics.areEqual(this.time, other.time) && Intrinsics.areEqual(this.bikeQr, other.bikeQr) && Double.compare(this.price, other.price) == 0) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        String actionValue = this.action;
        int bikeQrHash = 0;
        int result = actionValue != null ? actionValue.hashCode() : 0;
        long bits = Double.doubleToLongBits(this.battery);
        // Fields join in declaration order with factor 31, and each double is folded from its bit
        // pattern as Double.hashCode does; a battery of 0.0 contributes 0.
        result = ((result * 31 + (int) (bits ^ bits >>> 32)) * 31 + this.batteryLevel) * 31;
        Date timeValue = this.time;
        result = (result + (timeValue != null ? timeValue.hashCode() : 0)) * 31;
        String bikeQrValue = this.bikeQr;
        if (bikeQrValue != null) {
            bikeQrHash = bikeQrValue.hashCode();
        }

        result += bikeQrHash;
        // The bits variable is reused for price after battery, so price's hash is added last,
        // matching its place in equals.
        bits = Double.doubleToLongBits(this.price);
        return result * 31 + (int) (bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        return "TruckerHistoryEntryDto(action=" + this.action + ", battery=" + this.battery + ", batteryLevel=" + this.batteryLevel + ", time=" + this.time + ", bikeQr=" + this.bikeQr + ", price=" + this.price + ")";
    }
}
