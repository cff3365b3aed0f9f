/*
 * Holds one latitude/longitude pair as BigDecimal, so the decimal digits from the JSON are kept
 * exactly instead of being rounded into a double. Either value may be null when its key is absent.
 */
package com.fentetix.bolt.boltserver.model;

import com.google.gson.annotations.SerializedName;
import java.math.BigDecimal;

/**
 * One point of a ride path.
 */
public class Coordinate {
    @SerializedName("latitude")
    private BigDecimal latitude = null;
    @SerializedName("longitude")
    private BigDecimal longitude = null;

    public BigDecimal getLatitude() {
        return latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }
}
