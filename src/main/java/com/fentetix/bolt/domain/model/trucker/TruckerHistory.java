/*
 * Holds the same payout amounts and booster entry list as TruckerDaysHistory, but without any
 * per-day grouping, as an immutable serializable value. Only the entry list is null-checked; both
 * doubles are stored as given, with no sign or range check.
 */
package com.fentetix.bolt.domain.model.trucker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

/**
 * Stores a Trucker's history.
 *
 * @property payoutAmountInProgress Payout amount still in progress.
 * @property payoutAmountToDate Payout amount to date.
 * @property boosterEntries List of booster entries.
 */
public final class TruckerHistory implements Serializable {

    private final double payoutAmountInProgress;

    private final double payoutAmountToDate;

    /**
     * The list is kept by reference and compared in order, so reordering the entries changes both
     * equality and the hash.
     */
    private final List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> boosterEntries;

    public TruckerHistory(double payoutAmountInProgress, double payoutAmountToDate, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> boosterEntries) {
        Intrinsics.checkNotNullParameter(boosterEntries, "boosterEntries");
        this.payoutAmountInProgress = payoutAmountInProgress;
        this.payoutAmountToDate = payoutAmountToDate;
        this.boosterEntries = boosterEntries;
    }

    public final List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> getBoosterEntries() {
        return this.boosterEntries;
    }

    public final double getPayoutAmountInProgress() {
        return this.payoutAmountInProgress;
    }

    public final double getPayoutAmountToDate() {
        return this.payoutAmountToDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TruckerHistory) {
                TruckerHistory other = (TruckerHistory) o;
                // Amounts are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0.
                if (Double.compare(this.payoutAmountInProgress, other.payoutAmountInProgress) == 0 && Double.compare(this.payoutAmountToDate, other.payoutAmountToDate) == 0 && Intrinsics.areEqual(this.boosterEntries, other.boosterEntries)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        long inProgressBits = Double.doubleToLongBits(this.payoutAmountInProgress);
        long toDateBits = Double.doubleToLongBits(this.payoutAmountToDate);
        // Folds each amount's bit pattern into an int as Double.hashCode does; for example, with
        // both amounts 0.0 the result reduces to (0 * 31 + 0) * 31 plus the entry list's hash,
        // which is 1 for an empty list.
        int inProgressHash = (int) (inProgressBits ^ inProgressBits >>> 32);
        int toDateHash = (int) (toDateBits ^ toDateBits >>> 32);
        return (inProgressHash * 31 + toDateHash) * 31 + (this.boosterEntries != null ? this.boosterEntries.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Amounts print through Java's double-to-string conversion, so 5.0 appears as "5.0" rather
        // than as a formatted currency value.
        return "TruckerHistoryDto(payoutAmountInProgress=" + this.payoutAmountInProgress + ", payoutAmountToDate=" + this.payoutAmountToDate + ", boosterEntries=" + this.boosterEntries + ")";
    }
}
