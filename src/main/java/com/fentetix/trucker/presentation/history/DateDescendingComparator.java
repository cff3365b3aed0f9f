/*
 * Orders TruckerHistoryEntry values by time, newest first.
 */
package com.fentetix.trucker.presentation.history;

import com.fentetix.bolt.domain.model.trucker.TruckerHistoryEntry;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class DateDescendingComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // The arguments are swapped: for times 10 and 20, compareValues(20, 10) is positive, so
        // the entry at 20 sorts first.
        return ComparisonsKt.compareValues(((TruckerHistoryEntry)b).getTime(), ((TruckerHistoryEntry)a).getTime());
    }
}
