/*
 * Carries the renting status shown on the map: a RentingState, the maximum scooter rental count, a
 * flag for whether the user has a package that is not exceeded, and an abbreviation string. All
 * four values are set once in the constructor, which rejects a null state or abbreviation. Equals,
 * hashCode and toString each use all four fields in the same order.
 */
package com.fentetix.bolt.domain.model.map;

import com.fentetix.bolt.domain.enums.RentingState;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class RentingMapDto implements Serializable {

    private final String abbreviation;
    /**
     * Stored as given with no range check, so zero or negative counts pass through unchanged.
     */
    private final int maxScooterRentalCount;
    private final RentingState rentingState;
    private final boolean userHasNonExceededPackage;

    public RentingMapDto(RentingState rentingState, int maxScooterRentalCount, boolean userHasNonExceededPackage, String abbreviation) {
        Intrinsics.checkNotNullParameter(rentingState, "rentingState");
        Intrinsics.checkNotNullParameter(abbreviation, "abbreviation");
        this.rentingState = rentingState;
        this.maxScooterRentalCount = maxScooterRentalCount;
        this.userHasNonExceededPackage = userHasNonExceededPackage;
        this.abbreviation = abbreviation;
    }

    public final String getAbbreviation() {
        return this.abbreviation;
    }

    public final int getMaxScooterRentalCount() {
        return this.maxScooterRentalCount;
    }

    public final RentingState getRentingState() {
        return this.rentingState;
    }

    public final boolean isUserHasNonExceededPackage() {
        return this.userHasNonExceededPackage;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof RentingMapDto) {
                RentingMapDto other = (RentingMapDto) o;
                if (Intrinsics.areEqual(this.rentingState, other.rentingState) && this.maxScooterRentalCount == other.maxScooterRentalCount && this.userHasNonExceededPackage == other.userHasNonExceededPackage && Intrinsics.areEqual(this.abbreviation, other.abbreviation)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        RentingState rentingState = this.rentingState;
        int rentingStateHash = rentingState != null ? rentingState.hashCode() : 0;
        int maxCount = this.maxScooterRentalCount;
        // The flag adds 1 when true and 0 when false, rather than Boolean.hashCode's 1231 or 1237.
        int packageHash = this.userHasNonExceededPackage ? 1 : 0;
        String string = this.abbreviation;
        int abbreviationHash = string != null ? string.hashCode() : 0;
        // Example: with a state hash of 0, a count of 3, the flag true and an abbreviation hash of
        // 0, the steps give (0·31+3)·31+1 = 94, then 94·31+0 = 2914.
        return ((rentingStateHash * 31 + maxCount) * 31 + packageHash) * 31 + abbreviationHash;
    }

    @Override
    public String toString() {
        return "RentingMapDto(rentingState=" + this.rentingState + ", maxScooterRentalCount=" + this.maxScooterRentalCount + ", userHasNonExceededPackage=" + this.userHasNonExceededPackage + ", abbreviation=" + this.abbreviation + ")";
    }

}
