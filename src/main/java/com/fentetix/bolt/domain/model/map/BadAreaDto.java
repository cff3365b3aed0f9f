/*
 * Describes a flagged map location: a latitude/longitude pair plus a non-null title and message.
 * Equality compares the coordinates through Double.compare and the strings by value. The hash is
 * built from the same four fields, so equal areas hash alike.
 */
package com.fentetix.bolt.domain.model.map;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class BadAreaDto implements Serializable {

    private final double latitude;
    private final double longitude;
    private final String message;
    private final String title;

    public BadAreaDto(double latitude, double longitude, String title, String message) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        this.latitude = latitude;
        this.longitude = longitude;
        this.title = title;
        this.message = message;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BadAreaDto) {
                BadAreaDto other = (BadAreaDto) o;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==. This keeps equals consistent with the bit-based hash below.
                if (Double.compare(this.latitude, other.latitude) == 0 && Double.compare(this.longitude, other.longitude) == 0 && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int titleHash;
        double value = this.latitude;
        long bits = Double.doubleToLongBits(value);
        // Folds the 64-bit pattern into 32 bits, the same value Double.hashCode gives; 0.0 has all
        // bits zero and yields 0.
        int latitudeHash = (int)(bits ^ bits >>> 32);
        value = this.longitude;
        bits = Double.doubleToLongBits(value);
        int longitudeHash = (int)(bits ^ bits >>> 32);
        String string = this.title;
        int messageHash = 0;
        if (string != null) {
            titleHash = string.hashCode();
        } else {
            titleHash = 0;
        }
        String string2 = this.message;
        if (string2 != null) {
            messageHash = string2.hashCode();
        }
        // Combines latitude, longitude, title and message in that order with multiplier 31. A null
        // string would add 0, though the constructor already rejects nulls.
        return (((latitudeHash * 31 + longitudeHash) * 31 + titleHash) * 31) + messageHash;
    }

    @Override
    public String toString() {
        return "BadAreaDto(latitude=" + this.latitude + ", longitude=" + this.longitude + ", title=" + this.title + ", message=" + this.message + ")";
    }

}
