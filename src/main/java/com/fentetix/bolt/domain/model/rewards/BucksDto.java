/*
 * Wraps a single int balance in cents as a serializable value, compared by that number alone. Only
 * the constructor sets the field.
 */
package com.fentetix.bolt.domain.model.rewards;

import java.io.Serializable;

public final class BucksDto implements Serializable {
    private int totalBalanceCents;

    public BucksDto(int totalBalanceCents) {
        super();
        this.totalBalanceCents = totalBalanceCents;
    }

    public final int getTotalBalanceCents() {
        return this.totalBalanceCents;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BucksDto) {
                BucksDto other = (BucksDto) object;
                if (this.totalBalanceCents == other.totalBalanceCents) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the int itself, so a balance of 250 hashes to 250.
        return Integer.hashCode(this.totalBalanceCents);
    }

    public String toString() {
        return "BucksDto(totalBalanceCents=" + this.totalBalanceCents + ")";
    }
}
