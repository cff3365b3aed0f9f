/*
 * Tracks a scroll view in the scooter detail layout and toggles its top and bottom shadow views.
 * Each scroll change re-checks whether the view can still scroll in each direction.
 */
package com.fentetix.trucker.presentation.dialog2;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.ui.binding7.ConstraintDetailBinding;

final class ScrollChangeListener implements NestedScrollView.OnScrollChangeListener {
    final ConstraintDetailBinding binding;

    // Shows each shadow only while more content can be scrolled in its direction
    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
        View shadow = binding.topShadow;
        // canScrollVertically(-1) is true while content lies above the viewport, and (1) while
        // content lies below it. A null scroll view hides both shadows.
        boolean canScrollUp = nestedScrollView != null ? nestedScrollView.canScrollVertically(-1) : false;
        shadow.setVisibility(canScrollUp ? View.VISIBLE : View.GONE);
        shadow = binding.bottomShadow;
        boolean canScrollDown = nestedScrollView != null ? nestedScrollView.canScrollVertically(1) : false;
        shadow.setVisibility(canScrollDown ? View.VISIBLE : View.GONE);
    }

    ScrollChangeListener(ConstraintDetailBinding binding) {
        this.binding = binding;
    }
}
