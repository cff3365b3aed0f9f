/*
 * Serializable value pairing the largest number of scooters a user may rent at once with a flag
 * for whether the user still has a package that is not exceeded. Both fields are set only by the
 * constructor and read through getters, and equality and hashing compare both.
 */
package com.fentetix.bolt.domain.model;

import java.io.Serializable;

public final class MultiRental implements Serializable {

    private int maxScooterRentalCount;
    private boolean userHasNonExceededPackage;

    public MultiRental(int maxScooterRentalCount, boolean userHasNonExceededPackage) {
        this.maxScooterRentalCount = maxScooterRentalCount;
        this.userHasNonExceededPackage = userHasNonExceededPackage;
    }

    public final int getMaxScooterRentalCount() {
        return this.maxScooterRentalCount;
    }

    public final boolean getUserHasNonExceededPackage() {
        return this.userHasNonExceededPackage;
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MultiRental)) {
                return false;
            }
            MultiRental multiRental = (MultiRental) o;
            // Both fields are primitives, so a plain comparison is enough and no null handling is
            // needed.
            if (this.maxScooterRentalCount != multiRental.maxScooterRentalCount || this.userHasNonExceededPackage != multiRental.userHasNonExceededPackage) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Example: a count of 3 with the flag true hashes to 3 * 31 + 1 = 94, and with the flag
        // false to 93.
        int hash = this.maxScooterRentalCount * 31;
        boolean hasPackage = this.userHasNonExceededPackage;
        int packageHash = hasPackage ? 1 : 0;
        if (packageHash != 0) {
            packageHash = 1;
        }
        return hash + packageHash;
    }

    @Override
    public String toString() {
        return "MultiRentalDto(maxScooterRentalCount=" + this.maxScooterRentalCount + ", userHasNonExceededPackage=" + this.userHasNonExceededPackage + ")";
    }
}
