/*
 * Switches between the history list and the empty label according to the view model's empty flag.
 * True hides the list (GONE, 8) and shows the label (VISIBLE, 0), and false does the opposite, so
 * exactly one of the two is shown after each update.
 */
package com.fentetix.trucker.presentation.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding7.FullListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class EmptyStateObserver extends Lambda implements Function1 {
    final FullListBinding binding;
    final BoosterHistoryFragment fragment;

    EmptyStateObserver(final FullListBinding binding, final BoosterHistoryFragment fragment) {
        super(1);
        this.binding = binding;
        this.fragment = fragment;
    }

    public final void updateVisibility(Boolean visible) {
        RecyclerView rvBoosterHistory = binding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvBoosterHistory, "boosterHistory");
        byte listVisibility;
        // The value comes from TruckerHistoryViewModel's empty LiveData, so true means there are
        // no entries and the list is hidden.
        if (visible) {
            listVisibility = 8;
        } else {
            listVisibility = 0;
        }

        rvBoosterHistory.setVisibility(listVisibility);
        // The label is reached through the fragment's current binding, while the list comes from
        // the binding captured at construction.
        View emptyViewLabel = BoosterHistoryFragment.access$getBinding$p(fragment).summaryBinding.emptyViewLabel;
        Intrinsics.checkNotNullExpressionValue(emptyViewLabel, "b.emptyLayout.emptyViewLabel");
        Intrinsics.checkNotNullExpressionValue(visible, "visible");
        emptyViewLabel.setVisibility(visible ? 0 : 8);
    }

    @Override
    public Object invoke(Object visible) {
        this.updateVisibility((Boolean) visible);
        return Unit.INSTANCE;
    }
}
