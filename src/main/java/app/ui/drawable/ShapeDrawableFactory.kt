/*
 * Builds a GradientDrawable rectangle with the given fill color and a corner radius in pixels. A
 * border is added only when a stroke color is supplied, and a null stroke color leaves the shape
 * borderless.
 */
package app.ui.drawable

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import kotlin.math.roundToInt

/**
 * Backgrounds for tag labels: a filled rectangle with rounded corners and, when a stroke color is
 * given, a 1dp border in that color.
 */
object ShapeDrawableFactory {

    fun createRoundedDrawable(fillColor: Int, cornerRadiusPx: Int, strokeColor: Int?): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = cornerRadiusPx.toFloat()
        drawable.setColor(fillColor)
        if (strokeColor != null) {
            // The width comes from the device's system density, not any app-level override. For
            // example, density 2.625 rounds to 3px, while a density below 0.5 would round to 0,
            // which coerceAtLeast lifts to 1.
            val strokeWidthPx = Resources.getSystem().displayMetrics.density.roundToInt().coerceAtLeast(1)
            drawable.setStroke(strokeWidthPx, strokeColor)
        }
        return drawable
    }
}
