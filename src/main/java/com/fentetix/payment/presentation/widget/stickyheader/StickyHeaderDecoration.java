/*
 * A RecyclerView ItemDecoration that paints a pinned section header over the list. On each draw it
 * takes the adapter position of the topmost child and asks the listener for that item's header
 * position. It then inflates and binds a new header view and measures it to the list width. Next
 * it looks for the child that spans the header's bottom edge. If that child is itself a header,
 * the pinned header is drawn shifted up so the incoming one appears to push it; otherwise it is
 * drawn at the top. The header height is shared between measuring and the search, so measuring has
 * to come first.
 */
package com.fentetix.payment.presentation.widget.stickyheader;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Written by measureAndLayoutHeader and read by findNextHeader in the same draw pass.
     */
    private int headerHeight;
    private final StickyHeaderDecoration.StickyHeaderListener listener;

    public StickyHeaderDecoration(StickyHeaderDecoration.StickyHeaderListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(c, "c");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        super.onDrawOver(c, parent, state);
        // Child 0 is the first laid-out child, and its adapter position decides which section
        // header to pin.
        View topChild = parent.getChildAt(0);
        if (topChild != null) {
            int topChildPosition = parent.getChildAdapterPosition(topChild);
            int headerPosition;
            // -1 is RecyclerView.NO_POSITION, returned for a child without an adapter position,
            // such as one being removed; nothing is drawn then.
            if (topChildPosition == -1) {
                return;
            }

            headerPosition = this.listener.getHeaderPositionForItem(topChildPosition);
            // A header view is inflated and bound again on every draw pass, not cached.
            View header = this.createHeaderView(headerPosition, parent);
            this.measureAndLayoutHeader(parent, header);
            int stickyHeaderBottom = header.getBottom();
            View nextHeader = this.findNextHeader(parent, stickyHeaderBottom, headerPosition);
            // The transition is drawn only when the child overlapping the header's bottom edge is
            // itself a header; a header position of -1 draws nothing.
            if (headerPosition != -1 && nextHeader != null && this.listener.isHeaderPosition(parent.getChildAdapterPosition(nextHeader))) {
                this.drawStickyTransition(c, header, nextHeader);
            } else if (headerPosition != -1) {
                this.drawHeader(c, header);
            }

        }
    }

    private void measureAndLayoutHeader(ViewGroup parent, View headerView) {
        // The width is exactly the list width and the height is unspecified, so the header takes
        // its natural height. getChildMeasureSpec subtracts padding and applies the layout params.
        // For example, a 1080 px list with 16 px side padding and a MATCH_PARENT header gives a
        // 1048 px width.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        headerView.measure(ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(), headerView.getLayoutParams().width), ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(), headerView.getLayoutParams().height));
        int width = headerView.getMeasuredWidth();
        int height = headerView.getMeasuredHeight();
        headerHeight = height;
        // Laying out at the origin makes getBottom equal the measured height and places the header
        // at the canvas's top-left when drawn.
        headerView.layout(0, 0, width, height);
    }

    private View findNextHeader(RecyclerView recyclerView, int stickyHeaderBottom, int currentHeaderPosition) {
        View child;
        int childBottom;
        int additionalOffset;
        int itemCount = recyclerView.getChildCount();
        for (int index = 0; index < itemCount; index++) {
            child = recyclerView.getChildAt(index);
            // Header rows are treated as tall as the sticky header when checking overlap
            if (currentHeaderPosition != index && this.listener.isHeaderPosition(recyclerView.getChildAdapterPosition(child))) {
                int currentHeaderHeight = this.headerHeight;
                Intrinsics.checkNotNullExpressionValue(child, "child");
                additionalOffset = currentHeaderHeight - child.getHeight();
            } else {
                additionalOffset = 0;
            }

            Intrinsics.checkNotNullExpressionValue(child, "child");
            if (child.getTop() > 0) {
                childBottom = child.getBottom() + additionalOffset;
            } else {
                childBottom = child.getBottom();
            }

            // A child is returned when it straddles the pinned header's bottom. For example, with
            // a bottom of 120, a child spanning 80 to 200 matches.
            if (childBottom > stickyHeaderBottom && child.getTop() <= stickyHeaderBottom) {
                return child;
            }
        }

        return null;
    }

    /**
     * Inflating with the list as root but without attaching gives the view the list's
     * LayoutParams, which measureAndLayoutHeader reads.
     */
    private View createHeaderView(int headerPosition, RecyclerView recyclerView) {
        int layoutId = this.listener.getHeaderLayoutRes(headerPosition);
        View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(layoutId, (ViewGroup)recyclerView, false);
        this.listener.bindHeader(headerView, headerPosition);
        Intrinsics.checkNotNullExpressionValue(headerView, "header");
        return headerView;
    }

    private void drawHeader(Canvas canvas, View header) {
        canvas.save();
        // The zero translation leaves the header at the top edge of the list, where it was laid
        // out.
        canvas.translate(0.0F, 0.0F);
        header.draw(canvas);
        canvas.restore();
    }

    private void drawStickyTransition(Canvas canvas, View header, View nextHeader) {
        canvas.save();
        // The offset is nextHeader.top minus the header height. For example, 80 − 120 = −40 draws
        // the pinned header 40 px above the top, as if pushed.
        canvas.translate(0.0F, (float)nextHeader.getTop() - (float)header.getHeight());
        header.draw(canvas);
        canvas.restore();
    }

    /**
     * The callbacks through which the adapter side supplies the sections. getHeaderPositionForItem
     * maps an item to its header's adapter position, and -1 suppresses drawing. getHeaderLayoutRes
     * and bindHeader build the view, and isHeaderPosition marks the rows that are headers.
     */
    public interface StickyHeaderListener {
        int getHeaderPositionForItem(int position);

        int getHeaderLayoutRes(int position);

        void bindHeader(View headerView, int position);

        boolean isHeaderPosition(int position);
    }
}
