/*
 * Applies each TruckerDaysHistory emitted by the view model to the history screen. It replaces the
 * contents of the fragment's dates and ridesByDate, refreshes the adapter, and writes three
 * formatted amounts into the summary text views. It reaches the fragment's private state through
 * BoosterHistoryFragment's static accessors, and the adapter accessor throws if the adapter has
 * not been created yet.
 */
package com.fentetix.trucker.presentation.history;

import android.widget.TextView;

import app.ui.ext.CurrencyKt;
import app.ui.binding7.FullListBinding;

import com.fentetix.bolt.domain.model.trucker.TruckerDaysHistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.joda.time.DateTime;

final class EarningsObserver extends Lambda implements Function1 {
    final FullListBinding binding;
    final BoosterHistoryFragment fragment;

    EarningsObserver(final FullListBinding binding, final BoosterHistoryFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void handleHistory(TruckerDaysHistory history) {
        // Both collections are cleared before refilling, so entries from a previous emission do
        // not stay next to the new ones.
        BoosterHistoryFragment.access$getRidesByDate$p(fragment).clear();
        BoosterHistoryFragment.access$getDates$p(fragment).clear();
        BoosterHistoryFragment.access$getRidesByDate$p(fragment).putAll(history.getBoosterHistoryByDay());
        BoosterHistoryFragment.access$getDates$p(fragment).addAll(history.getBoosterHistoryDays());
        // The adapter is notified only after both the map and the day list are refilled, so it
        // never reads one updated and the other stale.
        BoosterHistoryFragment.access$getAdapter$p(fragment).notifyDataSetChanged();
        TextView thisWeekEarnings = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(thisWeekEarnings, "thisWeekEarnings");
        BoosterHistoryAdapter historyAdapter = BoosterHistoryFragment.access$getAdapter$p(fragment);
        // getTotalEarnings takes the current time, so this figure depends on when the emission
        // arrives, unlike the two payout figures taken straight from history.
        DateTime now = DateTime.now();
        Intrinsics.checkNotNullExpressionValue(now, "DateTime.now()");
        thisWeekEarnings.setText((CharSequence)CurrencyKt.formatAmount$default(historyAdapter.getTotalEarnings(now), null, 1, null));
        TextView processingEarnings = binding.titleView;
        Intrinsics.checkNotNullExpressionValue(processingEarnings, "processingEarnings");
        processingEarnings.setText((CharSequence)CurrencyKt.formatAmount$default(history.getPayoutAmountInProgress(), null, 1, null));
        TextView totalEarnings = binding.footerView;
        Intrinsics.checkNotNullExpressionValue(totalEarnings, "totalEarnings");
        totalEarnings.setText((CharSequence)CurrencyKt.formatAmount$default(history.getPayoutAmountToDate(), null, 1, null));
    }

    @Override
    public Object invoke(Object history) {
        this.handleHistory((TruckerDaysHistory) history);
        return Unit.INSTANCE;
    }
}
