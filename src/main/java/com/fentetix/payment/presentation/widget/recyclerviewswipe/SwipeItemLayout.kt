/*
 * Lets a list row be dragged sideways to uncover buttons lying behind it. The first child is a
 * background holding two buttons, and the second child is a foreground that a touch listener moves
 * through translationX. ACTION_DOWN records the offset between the foreground and the finger,
 * ACTION_MOVE drags within the measured widths of the two buttons, and ACTION_UP, or ACTION_CANCEL
 * after a move, animates the row to open or closed. A touch with no move is passed to callOnClick
 * instead. Widths are refreshed on every measure, and the swiping flag lives in the companion, so
 * all instances share it.
 */
package com.fentetix.payment.presentation.widget.recyclerviewswipe

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.resources.ids3.ViewIds
import kotlin.math.abs

class SwipeItemLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var backgroundContainer: View
    private lateinit var foregroundContainer: View

    private var backgroundWidth = 0

    private lateinit var leftButton: View
    private lateinit var rightButton: View

    /**
     * Drag limits: positive translation stops at leftWidth and negative at -rightWidth. Both stay
     * 0 until the first measure.
     */
    private var leftWidth = 0
    private var rightWidth = 0
    /**
     * Foreground x minus the finger's raw x at ACTION_DOWN, so adding the current finger position
     * gives the foreground's new position.
     */
    private var startX = 0f
    private var downX = 0f

    private lateinit var backgroundLayoutParams: LayoutParams
    private lateinit var foregroundLayoutParams: LayoutParams

    private fun updateWidths() {
        backgroundWidth = backgroundContainer.measuredWidth
        leftWidth = leftButton.measuredWidth
        rightWidth = rightButton.measuredWidth
    }

    /**
     * Set by any ACTION_MOVE, even one inside the aperture. It decides whether lifting the finger
     * settles the row or counts as a click.
     */
    private var hasMoved = false

    private fun moveForeground(fingerPosition: Float) {
        hasMoved = true
        val aperture = 10.0f
        // downX is the finger's raw x, taken at ACTION_DOWN. This value
        // is how far the finger has drifted since then. For example, a 6px drift stays under the
        // 10px aperture and is not treated as a swipe.
        val diff = abs(fingerPosition - downX)
        if (diff > aperture) {
            swiping = true
            // Example with leftWidth 200 and the foreground at x 0: a down at raw x 300 gives
            // startX -300. A finger at 350 yields 50-10=40, and a finger at 600 gives 300, which
            // is clamped to 200.
            val position = when {
                fingerPosition + startX > leftWidth -> leftWidth.toFloat()
                fingerPosition + startX < -rightWidth -> -rightWidth.toFloat()
                else -> fingerPosition + startX - aperture
            }
            foregroundContainer.translationX = position
        } else swiping = false
    }

    private fun saveStartX(fingerPosition: Float) {
        startX = foregroundContainer.x - fingerPosition
        downX = fingerPosition
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getOnTouchListener() = object : View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // Returning true consumes every event, so the foreground's own click handling never
            // runs. Taps reach callOnClick through settle.
            when (event.action) {
                MotionEvent.ACTION_MOVE -> moveForeground(event.rawX)
                MotionEvent.ACTION_CANCEL -> if (hasMoved) settle()
                MotionEvent.ACTION_UP -> settle()
                MotionEvent.ACTION_DOWN -> saveStartX(event.rawX)
            }
            return true
        }
    }

    // Snaps the foreground to fully open on the swiped side or back to closed, whichever is nearer.
    private fun settle() {
        // A touch that never moved is a tap. hasMoved is already false, so nothing is reset.
        if (!hasMoved) {
            callOnClick()
            return
        }
        hasMoved = false
        swiping = false
        foregroundContainer.animate()
            .translationXBy(
                when {
                    // Positive side, with leftWidth 200 (half is 100 by integer division):
                    // translation 130 moves by 70 to fully open at 200, and translation 60 moves
                    // by -60 back to 0.
                    foregroundContainer.translationX > 0 ->
                        when {
                            foregroundContainer.translationX > leftWidth / 2 -> leftWidth - foregroundContainer.translationX
                            else -> -foregroundContainer.translationX
                        }
                    else ->
                        when {
                            // Negative side, with rightWidth 150 (half is 75): translation -40
                            // moves back to 0, and translation -100 moves by -50 to -150.
                            foregroundContainer.translationX > -rightWidth / 2 -> -foregroundContainer.translationX
                            else -> -rightWidth - foregroundContainer.translationX
                        }
                }
            ).setDuration(100)
            .start()
    }


    /**
     * Closes the row at once, without animation. hasMoved and swiping are left as they are.
     */
    internal fun reset() {
        foregroundContainer.translationX = 0.toFloat()
        startX = 0f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The first child holds the buttons, the second one slides over it.
        backgroundContainer = getChildAt(0)
        foregroundContainer = getChildAt(1)
        // Both buttons must exist inside the first child, or inflation fails here.
        leftButton = backgroundContainer.findViewById<View>(ViewIds.swipeContainerLeftButton)!!
        rightButton = backgroundContainer.findViewById<View>(ViewIds.swipeContainerRightButton)!!
        // LayoutParams here is FrameLayout.LayoutParams, so the cast throws if a child carries
        // another type.
        foregroundLayoutParams = foregroundContainer.layoutParams as LayoutParams
        backgroundLayoutParams = backgroundContainer.layoutParams as LayoutParams

        foregroundContainer.setOnTouchListener(getOnTouchListener())
    }

    interface OnSwipeItemTouchListener {
        fun onSetDefaultClicked(position: Int)
        fun onDeleteClicked(position: Int)
    }

    interface SwipeListener {
        fun onSwipeOpen(position: Int)
        fun onSwipeClose(position: Int)
    }

    /**
     * Runs after super.onMeasure so the children's measuredWidth values are current.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateWidths()
    }

    companion object {
        /**
         * Shared by every SwipeItemLayout. It is true only while some row is dragged past the
         * aperture, and settle clears it.
         */
        private var swiping = false
        fun isSwiping() = swiping
    }
}
