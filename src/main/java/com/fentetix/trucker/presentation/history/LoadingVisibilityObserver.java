/*
 * Switches the history screen between its progress layout and the list as the view model's loading
 * flag changes. While loading, the progress root is shown and the list is gone; when loading ends,
 * the reverse holds.
 */
package com.fentetix.trucker.presentation.history;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ext.ViewKt;
import app.ui.binding7.FullListBinding;

import kotlin.jvm.internal.Intrinsics;

final class LoadingVisibilityObserver<T> implements Observer<Boolean> {
    final FullListBinding binding;
    final BoosterHistoryFragment fragment;

    LoadingVisibilityObserver(FullListBinding binding, BoosterHistoryFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean loading) {
        Intrinsics.checkNotNullExpressionValue(loading, "loading");
        // Each branch sets both views, so the result depends only on the latest value and not on
        // earlier ones.
        if (loading) {
            FrameLayout progressRoot = BoosterHistoryFragment.access$getBinding$p(fragment).rowBinding.getRootView();
            Intrinsics.checkNotNullExpressionValue(progressRoot, "b.progressLayout.root");
            ViewKt.makeVisible(progressRoot);
            RecyclerView historyList = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(historyList, "boosterHistory");
            ViewKt.makeGone(historyList);
        } else {
            FrameLayout progressRoot = BoosterHistoryFragment.access$getBinding$p(fragment).rowBinding.getRootView();
            Intrinsics.checkNotNullExpressionValue(progressRoot, "b.progressLayout.root");
            ViewKt.makeGone(progressRoot);
            // The list is made visible here whether or not the history is empty; hiding it for an
            // empty history is left to EmptyStateObserver's own updates.
            RecyclerView historyList = binding.recyclerView;
            Intrinsics.checkNotNullExpressionValue(historyList, "boosterHistory");
            ViewKt.makeVisible(historyList);
        }
    }
}
