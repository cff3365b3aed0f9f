/*
 * Describes one ride: a numeric id, the vehicle's QR code string and type, a start time that may
 * be null, and three doubles for minutes, price and charge. All seven values are fixed in the
 * constructor and together define equals, hashCode and toString. Doubles are compared through
 * Double.compare, and the long id is folded to 32 bits for hashing.
 */
package com.fentetix.bolt.domain.model.ride;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Date;

public final class RideDto implements Serializable {

    private final String bikeQr;
    private final long id;
    private final double minutes;
    private final double price;
    /**
     * May be null, since the constructor checks only the two strings.
     */
    private final Date startTime;
    private final String vehicleType;
    private final double charge;

    public RideDto(long id, String bikeQr, String vehicleType, Date startTime, double minutes, double price, double charge) {
        Intrinsics.checkNotNullParameter(bikeQr, "bikeQr");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");
        this.id = id;
        this.bikeQr = bikeQr;
        this.vehicleType = vehicleType;
        this.startTime = startTime;
        this.minutes = minutes;
        this.price = price;
        this.charge = charge;
    }

    public final String getBikeQr() {
        return this.bikeQr;
    }

    public final long getId() {
        return this.id;
    }

    public final double getMinutes() {
        return this.minutes;
    }

    public final double getPrice() {
        return this.price;
    }

    public final Date getStartTime() {
        return this.startTime;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RideDto) {
                RideDto other = (RideDto) o;
                // Double.compare makes NaN match NaN and keeps 0.0 apart from -0.0, matching the
                // bit-based hash. startTime matches through Date.equals, that is, the same
                // millisecond instant, or both null.
                if (this.id == other.id && Intrinsics.areEqual(this.bikeQr, other.bikeQr) && Intrinsics.areEqual(this.vehicleType, other.vehicleType) && Intrinsics.areEqual(this.startTime, other.startTime) && Double.compare(this.minutes, other.minutes) == 0 && Double.compare(this.price, other.price) == 0 && Double.compare(this.charge, other.charge) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long bits = this.id;
        // Folds the high and low 32 bits as Long.hashCode does; id 5 gives 5, and id 2^32 gives 1.
        int idHash = (int)(bits ^ bits >>> 32);
        String bikeQr = this.bikeQr;
        int bikeQrHash = bikeQr != null ? bikeQr.hashCode() : 0;
        String vehicleType = this.vehicleType;
        int vehicleTypeHash = vehicleType != null ? vehicleType.hashCode() : 0;
        Date startTime = this.startTime;
        int startTimeHash = startTime != null ? startTime.hashCode() : 0;
        bits = Double.doubleToLongBits(this.minutes);
        int minutesHash = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.price);
        int priceHash = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.charge);
        // bits is reused for each double, and charge is folded inline here. The result is seven
        // fields combined by multiplier 31 in constructor order.
        return (((((idHash * 31 + bikeQrHash) * 31 + vehicleTypeHash) * 31 + startTimeHash) * 31 + minutesHash) * 31 + priceHash) * 31 + (int)(bits ^ bits >>> 32);
    }

    @Override
    public String toString() {
        return "RideDto(id=" + this.id + ", bikeQr=" + this.bikeQr + ", vehicleType=" + this.vehicleType + ", startTime=" + this.startTime + ", minutes=" + this.minutes + ", price=" + this.price + ", charge=" + this.charge + ")";
    }

}
