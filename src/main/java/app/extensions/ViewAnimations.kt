/*
 * Extension functions that fade or resize a view with view animations, then fix its final
 * visibility. The two fades run an AlphaAnimation and set visibility in an end listener. Collapse
 * and expand instead change layoutParams.height on each animation frame and call requestLayout so
 * the parent re-lays out the view.
 */
package app.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.Transformation
import app.client.ui.common.animation.AnimationEndListener

/**
 * Alpha is reset to 1 after hiding so the view is opaque when it is next made visible.
 */
fun View.animateHide(duration: Long) {
    val alphaAnimation = AlphaAnimation(1f, 0f)

    alphaAnimation.duration = duration
    alphaAnimation.setAnimationListener(object : AnimationEndListener() {
        override fun onAnimationEnd(animation: Animation?) {
            visibility = View.GONE
            alpha = 1f
        }
    })

    startAnimation(alphaAnimation)
}

fun View.animateShow(duration: Long) {
    val alphaAnimation = AlphaAnimation(0f, 1f)
    alphaAnimation.duration = duration

    alphaAnimation.setAnimationListener(object : AnimationEndListener() {
        override fun onAnimationEnd(animation: Animation?) {
            // Visibility changes only when the fade finishes.
            visibility = View.VISIBLE
        }
    })

    startAnimation(alphaAnimation)
}

/**
 * Returns at once if the view is already GONE. The height shrinks from the measured height, for
 * example 200 at time 0.25 gives 200 - 50 = 150. On the last frame the view becomes GONE and keeps
 * the last height that was set.
 */
fun View.collapse(duration: Long = 250) {
    if (visibility == View.GONE) return
    val initialHeight = measuredHeight
    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height =
                    initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }
    }
    animation.duration = duration
    startAnimation(animation)
}

/**
 * Returns at once if the view is already VISIBLE. The view must have a View parent, or the cast
 * fails. The view is measured at the parent's exact width with unbounded height to find its
 * natural height.
 */
fun View.expand(duration: Long = 250) {
    if (visibility == View.VISIBLE) return

    val node = parent as View
    measure(
        View.MeasureSpec.makeMeasureSpec(node.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )
    val initialHeight = measuredHeight

    layoutParams.height = 1
    visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // For example, a natural height of 300 at time 0.5 gives 150. The last frame sets
            // WRAP_CONTENT so the view can then follow its content.
            layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (initialHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }
    }
    animation.duration = duration
    startAnimation(animation)
}
