/*
 * Immutable pair of a total ride count and a slow-rides threshold, compared and hashed on both.
 */
package com.fentetix.bolt.domain.model.rental;

import java.io.Serializable;

public final class SlowRidesStats implements Serializable {
    private final int slowRidesThreshold;

    private final int totalRides;

    /**
     * The argument order is total rides, then threshold, the reverse of the field declarations.
     */
    public SlowRidesStats(int totalRides, int slowRidesThreshold) {
        this.totalRides = totalRides;
        this.slowRidesThreshold = slowRidesThreshold;
    }

    public final int getSlowRidesThreshold() {
        return slowRidesThreshold;
    }

    public final int getTotalRides() {
        return totalRides;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SlowRidesStats) {
                SlowRidesStats slowRidesDto = (SlowRidesStats) obj;
                return totalRides == slowRidesDto.totalRides && slowRidesThreshold == slowRidesDto.slowRidesThreshold;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, 10 total rides with a threshold of 3 hash to 10 * 31 + 3 = 313; swapping
        // the two values gives 3 * 31 + 10 = 103.
        return (totalRides * 31) + slowRidesThreshold;
    }

    @Override
    public String toString() {
        return "SlowRidesDto(totalRides=" + totalRides + ", slowRidesThreshold=" + slowRidesThreshold + ")";
    }
}
