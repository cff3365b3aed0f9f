/*
 * Draws one header view over a LinearLayoutManager list, pinned along the list's bottom edge. On
 * each draw pass, onDrawOver takes the last completely visible item and asks the Callbacks for the
 * header position that covers it. It then gets a cached or newly inflated header view and measures
 * it to the list width. Finally it draws the header at the bottom, or directly above a header item
 * that overlaps it. measureAndLayout and onDrawOver refresh headerHeight and translationY on every
 * pass, before the draw helpers read them.
 */
package com.fentetix.core.presentation.widget.stickyheader

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class StickyHeaderItemDecoration(private val listener: Callbacks) : RecyclerView.ItemDecoration() {

    interface Callbacks {
        
        fun isHeader(itemPosition: Int): Boolean

        fun getHeaderPositionForItem(itemPosition: Int): Int

        fun getHeaderLayout(headerPosition: Int): Int

        fun bindHeaderData(header: View, headerPosition: Int)
    }

    /**
     * Written by measureAndLayout and read by findOverlappingChild and the bottom offset; it stays
     * 0 until the first measure.
     */
    private var headerHeight = 0
    /**
     * Inflated and bound for the current header position, then reused until that position
     * changes.
     */
    private var headerView: View? = null
    private var boundHeaderPosition = RecyclerView.NO_POSITION
    private var translationY = 0.0f

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)        
        
        // The layout manager must be a LinearLayoutManager, and the cast throws for any other
        // type; the position taken is the last item fully on screen.
        val topChildPosition = (parent.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()

        // -1 is RecyclerView.NO_POSITION, returned when no item is fully visible; nothing is drawn
        // in that case.
        if (topChildPosition == -1) {
            return
        }

        val headerPosition = listener.getHeaderPositionForItem(topChildPosition)        
        val headerView = getHeaderView(headerPosition, parent)
        measureAndLayout(parent, headerView)
        // For a list 1000 px tall and a header measured at 48 px, the header is drawn from y 952
        // to 1000.
        translationY = (parent.height - headerHeight).toFloat()
        // The header was laid out at (0, 0), so its bottom equals headerHeight, and the search
        // looks for the child spanning that y.
        val child = findOverlappingChild(parent, headerView.bottom, headerPosition)

        // A header item found at that edge takes over the placement, otherwise the header sits at
        // translationY; a NO_POSITION header draws nothing.
        if (headerPosition != RecyclerView.NO_POSITION && child != null && listener.isHeader(parent.getChildAdapterPosition(child))) {
            drawPushedHeader(c, headerView, child)
        } else if (headerPosition != RecyclerView.NO_POSITION) {
            drawHeader(c, headerView)

        }
    }

    // Returns the child whose vertical range contains the header's bottom edge.
    private fun findOverlappingChild(parent: RecyclerView, headerViewBottom: Int, headerPosition: Int): View? {
        val childCount = parent.childCount
        val headerHeightDiff = headerHeight

        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            // For a header child whose index differs from headerPosition, the bottom is shifted by
            // headerHeight minus the child's height, so a 30 px header row under a 48 px header
            // counts as 18 px taller; other children add 0.
            val heightDiff = when {
                headerPosition != i && listener.isHeader(parent.getChildAdapterPosition(child)) -> headerHeightDiff - child.height
                else -> 0
            }
            // The shift applies only to children whose top lies below the list's top edge.
            val bottom = when {
                child.top > 0 -> child.bottom + heightDiff
                else -> child.bottom
            }
            // With headerHeight 48, a child spanning 40 to 100 matches, while one spanning 50 to
            // 120 does not.
            if (bottom > headerViewBottom && child.top <= headerViewBottom) {
                return child
            }
        }

        return null
    }

    private fun getHeaderView(headerPosition: Int, parent: RecyclerView): View {

        // Reuse avoids inflating and binding on every frame; only a change of header position
        // rebuilds the view.
        if (headerView != null && boundHeaderPosition == headerPosition) {
            return requireNotNull(headerView)
        }

        val layoutId = listener.getHeaderLayout(headerPosition)

        val inflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params, but the view is not attached, so it is drawn only by
        // hand in the draw helpers.
        headerView = inflater.inflate(layoutId, parent, false)

        listener.bindHeaderData(headerView!!, headerPosition)
        boundHeaderPosition = headerPosition

        return requireNotNull(headerView)
    }


    // Draws the header directly above the given child, so the child pushes it out of place.
    private fun drawPushedHeader(canvas: Canvas, headerView: View, child: View) {
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save()
        // A child top of 300 and a header 48 tall give a translation of 252.
        val transY = child.top.toFloat() - headerView.height
        canvas.translate(0.0f, transY)
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun drawHeader(canvas: Canvas, headerView: View) {
        canvas.save()
        canvas.translate(0.0f, translationY)
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun measureAndLayout(parent: ViewGroup, headerView: View) {
        // Width is forced to the list's width and height is left unspecified, then padding and the
        // header's own layout params are applied, so a wrap_content header gets its natural
        // height.
        val specWidth = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val specHeight = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
        val childWidth = ViewGroup.getChildMeasureSpec(specWidth, parent.paddingLeft + parent.paddingRight, headerView.layoutParams.width)
        val childHeight = ViewGroup.getChildMeasureSpec(specHeight, parent.paddingTop + parent.paddingBottom, headerView.layoutParams.height)
        headerView.measure(childWidth, childHeight)
        val width = headerView.measuredWidth
        headerHeight = headerView.measuredHeight
        // The view is laid out at the origin, and placement happens only through canvas
        // translation.
        headerView.layout(0, 0, width, headerHeight)
    }
}
