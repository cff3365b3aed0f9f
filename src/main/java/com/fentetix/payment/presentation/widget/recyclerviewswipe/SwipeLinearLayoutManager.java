/*
 * A vertical linear layout manager for RecyclerView that refuses vertical scrolling while
 * SwipeItemLayout reports a swipe in progress, so dragging a row sideways does not also scroll the
 * list.
 */
package com.fentetix.payment.presentation.widget.recyclerviewswipe;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeLinearLayoutManager extends LinearLayoutManager {
    public SwipeLinearLayoutManager(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean canScrollVertically() {
        return !SwipeItemLayout.Companion.isSwiping();
    }
}
