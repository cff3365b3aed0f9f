/*
 * Immutable, serializable record of a finished ride: QR code, start and end time strings, rider
 * contact info, vehicle type and distance. The constructor requires every object field, equality
 * and hashing cover all six fields, and toString joins everything except distance with '|'
 * characters.
 */
package com.fentetix.bolt.domain.model.rental;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CompletedRide implements Serializable {
    private final double distance;
    private final String endTime;
    private final String qrCode;
    private final ContactInfo rider;
    private final String startTime;
    private final String vehicleType;

    /**
     * Times are kept as plain strings, so no parsing and no check that startTime comes before
     * endTime happens here.
     */
    public CompletedRide(String qrCode, String startTime, String endTime, ContactInfo contactInfo, String vehicleType, double distance) {
        Intrinsics.checkNotNullParameter(qrCode, "qrCode");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        // The null check on contactInfo reports the parameter under the name rider, the field it
        // fills.
        Intrinsics.checkNotNullParameter(contactInfo, "rider");
        Intrinsics.checkNotNullParameter(vehicleType, "vehicleType");

        this.qrCode = qrCode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.rider = contactInfo;
        this.vehicleType = vehicleType;
        this.distance = distance;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getQrCode() {
        return this.qrCode;
    }

    public final ContactInfo getRider() {
        return this.rider;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getVehicleType() {
        return this.vehicleType;
    }

    @Override
    public String toString() {
        // ContactInfo.toString supplies its own name|email|phone part, so the printed line has
        // seven '|'-separated fields: code, start, end, vehicle type, name, email, phone; distance
        // is left out.
        return this.qrCode + '|' + this.startTime + '|' + this.endTime + '|' + this.vehicleType + '|' + this.rider;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CompletedRide) {
                CompletedRide completedRide = (CompletedRide) obj;
                // Distance is compared with Double.compare, so two NaN distances count as equal
                // and 0.0 differs from -0.0, in line with the bit-pattern hash.
                return Intrinsics.areEqual(this.qrCode, completedRide.qrCode) && Intrinsics.areEqual(this.startTime, completedRide.startTime) && Intrinsics.areEqual(this.endTime, completedRide.endTime) && Intrinsics.areEqual(this.rider, completedRide.rider) && Intrinsics.areEqual(this.vehicleType, completedRide.vehicleType) && Double.compare(this.distance, completedRide.distance) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String qrCode = this.qrCode;
        int vehicleTypeHash = 0;
        int hashCode = (qrCode != null ? qrCode.hashCode() : 0) * 31;
        String startTime = this.startTime;
        int hashCode2 = (hashCode + (startTime != null ? startTime.hashCode() : 0)) * 31;
        String endTime = this.endTime;
        int hashCode3 = (hashCode2 + (endTime != null ? endTime.hashCode() : 0)) * 31;
        ContactInfo contactInfo = this.rider;
        int hashCode4 = (hashCode3 + (contactInfo != null ? contactInfo.hashCode() : 0)) * 31;
        String vehicleType = this.vehicleType;
        if (vehicleType != null) {
            vehicleTypeHash = vehicleType.hashCode();
        }
        int hashCode5 = (hashCode4 + vehicleTypeHash) * 31;
        // The distance bits are folded high half XOR low half, as Double.hashCode does, and added
        // as the last term.
        long doubleToLongBits = Double.doubleToLongBits(this.distance);
        return hashCode5 + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)));
    }

}
