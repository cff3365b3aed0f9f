/*
 * Bottom sheet behavior that ignores user touches and nested scrolling while swipeEnabled is
 * false. Each override checks the flag and either calls through to BottomSheetBehavior or returns
 * false without doing anything. With the flag off, the sheet does not intercept touches or react
 * to drags and flings from nested scrolling content, so it stays where it is. The flag starts as
 * true, so by default the sheet works like the base class.
 */
package com.fentetix.core.presentation.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@link BottomSheetBehavior} that handles user actions (swipes, touches) only while swiping is enabled.
 *
 * @param <V> the type of the view to which <i>this Behavior</i> has been attached.
 */
public final class LockableBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    /**
     * The gate read by all six overrides; when it is false each one skips the base logic.
     */
    private boolean swipeEnabled = true;

    public LockableBottomSheetBehavior() {
    }

    /**
     * Constructor used when the behavior is declared in layout XML; attrs must be non-null.
     */
    public LockableBottomSheetBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");

        // Returning false keeps the gesture from being taken by the sheet, so touches pass on to
        // the child views.
        return !swipeEnabled ? false : super.onInterceptTouchEvent(parent, child, event);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout coordinatorLayout, final V child,
                                    final View target, final float velocityX, final float velocityY) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");

        // When locked the fling is reported as not consumed, so the scrolling child keeps it.
        return !swipeEnabled ? false : super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout coordinatorLayout, final V child,
                                  final View target, final int dx, final int dy,
                                  final int[] consumed, final int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");

        // Skipping the base leaves consumed untouched, so the nested child keeps all of dx and dy
        // and the sheet does not move.
        if (swipeEnabled) {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout, final V child,
                                       final View directTargetChild, final View target, final int axes, final int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");

        // Declining the nested scroll means CoordinatorLayout sends no later pre-scroll, fling or
        // stop callbacks for that scroll to this behavior.
        return !swipeEnabled ? false : super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type);
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinatorLayout, final V child,
                                   final View target, final int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "coordinatorLayout");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");

        // The base stop handling settles the sheet into a state; when locked this step is skipped.
        if (swipeEnabled) {
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final V child, final MotionEvent event) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(event, "event");

        // Returning false while locked leaves a drag of the sheet itself unhandled.
        return !swipeEnabled ? false : super.onTouchEvent(parent, child, event);
    }
}
