/*
 * Holds one place-and-time snapshot: an address, a latitude/longitude pair and a timestamp.
 * Instances are immutable and compare, hash and print by value, so two snapshots with the same
 * four values are interchangeable as map keys.
 */
package com.fentetix.bolt.domain.model.scooter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class LocationDto {
    private final String address;
    private final double latitude;
    private final double longitude;
    /**
     * The Date is kept by reference and not copied, so callers must not mutate it afterwards or
     * equals and hashCode will change.
     */
    private final Date dateTime;

    public LocationDto(String address, double latitude, double longitude, Date dateTime) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.dateTime = dateTime;
    }

    public final String getAddress() {
        return this.address;
    }

    public final Date getDateTime() {
        return this.dateTime;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LocationDto) {
                LocationDto locationDto = (LocationDto) obj;
                // Doubles go through Double.compare rather than ==, so NaN equals NaN and 0.0
                // differs from -0.0, which matches the bit-based hash below.
                return Intrinsics.areEqual(this.address, locationDto.address) && Double.compare(this.latitude, locationDto.latitude) == 0 && Double.compare(this.longitude, locationDto.longitude) == 0 && Intrinsics.areEqual(this.dateTime, locationDto.dateTime);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        String address = this.address;
        int addressHash = address != null ? address.hashCode() : 0;
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        Date dateTime = this.dateTime;
        // Each double folds its high and low 32 bits with XOR, e.g. 1.0 has bits
        // 0x3FF0000000000000 and folds to 0x3FF00000; the parts join in a multiply-by-31 chain,
        // with nulls counting as 0.
        return (((((addressHash * 31) + ((int) (latitudeBits ^ (latitudeBits >>> 32)))) * 31) + ((int) (longitudeBits ^ (longitudeBits >>> 32)))) * 31) + (dateTime != null ? dateTime.hashCode() : 0);
    }

    public String toString() {
        return "LocationDto(address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", dateTime=" + this.dateTime + ")";
    }
}
