/*
 * Holds a trucker's payout figures together with booster entries in three shapes: a flat list, a
 * map from day to that day's entries, and a list of the days that have records. The constructor
 * only checks that the three collections are non-null and stores them as passed. Keeping the map
 * keys, the day list and the flat list consistent with each other is therefore up to the caller.
 * Equality and hashing cover both amounts and all three collections.
 */
package com.fentetix.bolt.domain.model.trucker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Stores a Trucker's history grouped by day.
 *
 * @property payoutAmountInProgress Payout amount still in progress.
 * @property payoutAmountToDate Payout amount to date.
 * @property boosterEntries List of booster entries.
 * @property boosterHistoryByDay booster entries grouped by day.
 * @property boosterHistoryDays days with records in terms of boosterHistory.
 */
public final class TruckerDaysHistory implements Serializable {

    private final double payoutAmountInProgress;

    private final double payoutAmountToDate;

    private final List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> boosterEntries;

    /**
     * Keys are Joda DateTime values, so lookups match on DateTime.equals, which compares the
     * instant and the chronology including the time zone; the same day at a different time or zone
     * is a distinct key.
     */
    private final Map<DateTime, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry>> boosterHistoryByDay;

    /**
     * The order of this list matters for equals and hashCode; nothing here sorts it or checks it
     * against the map keys.
     */
    private final List<DateTime> boosterHistoryDays;

    public TruckerDaysHistory(double payoutAmountInProgress, double payoutAmountToDate, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> boosterEntries,
                              Map<DateTime, ? extends List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry>> boosterHistoryByDay, List<DateTime> boosterHistoryDays) {
        Intrinsics.checkNotNullParameter(boosterEntries, "boosterEntries");
        Intrinsics.checkNotNullParameter(boosterHistoryByDay, "boosterHistoryByDay");
        Intrinsics.checkNotNullParameter(boosterHistoryDays, "boosterHistoryDays");
        this.payoutAmountInProgress = payoutAmountInProgress;
        this.payoutAmountToDate = payoutAmountToDate;
        this.boosterEntries = boosterEntries;
        // The unchecked cast only changes the declared value type; the same map object is kept, so
        // later changes by the caller show up in this instance.
        this.boosterHistoryByDay = (Map<DateTime, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry>>) (Map) boosterHistoryByDay;
        this.boosterHistoryDays = boosterHistoryDays;
    }

    public final List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry> getBoosterEntries() {
        return this.boosterEntries;
    }

    public final Map<DateTime, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry>> getBoosterHistoryByDay() {
        return this.boosterHistoryByDay;
    }

    public final List<DateTime> getBoosterHistoryDays() {
        return this.boosterHistoryDays;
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
            if (o instanceof TruckerDaysHistory) {
                TruckerDaysHistory other = (TruckerDaysHistory) o;
                // Double.compare is used so that two NaN amounts count as equal and 0.0 and -0.0
                // count as different, matching Double.equals.
                if (Double.compare(this.payoutAmountInProgress, other.payoutAmountInProgress) == 0 && Double.compare(this.payoutAmountToDate, other.payoutAmountToDate) == 0 && Intrinsics.areEqual(this.boosterEntries, other.boosterEntries) && Intrinsics.areEqual(this.boosterHistoryByDay, other.boosterHistoryByDay) && Intrinsics.areEqual(this.boosterHistoryDays, other.boosterHistoryDays)) {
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
        // Each double is turned into its 64-bit pattern and folded by XOR of its high and low
        // halves, as Double.hashCode does; for 1.0 that gives 1072693248.
        long inProgressBits = Double.doubleToLongBits(this.payoutAmountInProgress);
        long toDateBits = Double.doubleToLongBits(this.payoutAmountToDate);
        int result = (((int) (inProgressBits ^ inProgressBits >>> 32) * 31 + (int) (toDateBits ^ toDateBits >>> 32)) * 31 + (this.boosterEntries != null ? this.boosterEntries.hashCode() : 0)) * 31;
        Map<DateTime, List<com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry>> historyByDay = this.boosterHistoryByDay;
        result = (result + (historyByDay != null ? historyByDay.hashCode() : 0)) * 31;
        List<DateTime> historyDays = this.boosterHistoryDays;
        return result + (historyDays != null ? historyDays.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "TruckerDaysHistoryDto(payoutAmountInProgress=" + this.payoutAmountInProgress + ", payoutAmountToDate=" + this.payoutAmountToDate + ", boosterEntries=" + this.boosterEntries + ", boosterHistoryByDay=" + this.boosterHistoryByDay + ", boosterHistoryDays=" + this.boosterHistoryDays + ")";
    }
}
