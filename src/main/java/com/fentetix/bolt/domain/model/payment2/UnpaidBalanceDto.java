/*
 * Holds an unpaid balance as three ints (total, paymentOnly and noRideThreshold) and a
 * payment-required flag. Equality covers all four values. Two copy paths exist: copy takes all
 * four values from its arguments, while copy$default takes each value from either the source or
 * the arguments, chosen by mask bits.
 */
package com.fentetix.bolt.domain.model.payment2;

import java.io.Serializable;

public final class UnpaidBalanceDto implements Serializable {
    private final int total;
    private final int paymentOnly;
    private final int noRideThreshold;
    private final boolean isPaymentRequired;

    public UnpaidBalanceDto(int total, int paymentOnly, int noRideThreshold, boolean isPaymentRequired) {
        this.total = total;
        this.paymentOnly = paymentOnly;
        this.noRideThreshold = noRideThreshold;
        this.isPaymentRequired = isPaymentRequired;
    }

    public final int getTotal() {
        return this.total;
    }

    public final UnpaidBalanceDto copy(int total, int paymentOnly, int noRideThreshold, boolean isPaymentRequired) {
        return new UnpaidBalanceDto(total, paymentOnly, noRideThreshold, isPaymentRequired);
    }

    /**
     * Bits of mask mark the values kept from source: 1 total, 2 paymentOnly, 4 noRideThreshold,
     * 8 isPaymentRequired.
     */
    public static UnpaidBalanceDto copy$default(UnpaidBalanceDto source, int total, int paymentOnly, int noRideThreshold, boolean isPaymentRequired, int mask, Object marker) {
        // For example, mask 5 (bits 1 and 4) keeps source's total and noRideThreshold and takes
        // paymentOnly and isPaymentRequired from the arguments; mask 0 takes all four from the
        // arguments.
        return source.copy((mask & 1) != 0 ? source.total : total, (mask & 2) != 0 ? source.paymentOnly : paymentOnly, (mask & 4) != 0 ? source.noRideThreshold : noRideThreshold, (mask & 8) != 0 ? source.isPaymentRequired : isPaymentRequired);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof UnpaidBalanceDto) {
                UnpaidBalanceDto other = (UnpaidBalanceDto) obj;
                // All four values must match; the ints and the boolean are compared with ==.
                if (this.total == other.total && this.paymentOnly == other.paymentOnly && this.noRideThreshold == other.noRideThreshold && this.isPaymentRequired == other.isPaymentRequired) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With total 100, the other ints 0 and the flag true, the result is 100*31^3 + 1 =
        // 2979101.
        int hashCode = ((((this.total * 31) + this.paymentOnly) * 31) + this.noRideThreshold) * 31;
        boolean required = this.isPaymentRequired;
        int requiredHash = required ? 1 : 0;
        if (required) {
            requiredHash = 1;
        }
        return hashCode + requiredHash;
    }

    public String toString() {
        return "UnpaidBalanceDto(total=" + this.total + ", paymentOnly=" + this.paymentOnly + ", noRideThreshold=" + this.noRideThreshold + ", isPaymentRequired=" + this.isPaymentRequired + ")";
    }

    public final boolean isPaymentRequired() {
        return this.isPaymentRequired;
    }
}
