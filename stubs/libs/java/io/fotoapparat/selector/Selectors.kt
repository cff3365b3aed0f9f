/*
 * Stand-in for the selector functions of fotoapparat (io.fotoapparat:fotoapparat), which no
 * registry here serves (it drives the camera device). A selector picks one of the values a camera
 * offers, or null when none suits. Only the selectors the app uses.
 */
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Both ratio selectors share this fixed margin, so 1920x1088 (ratio 1.765) passes as 16:9 (1.778);
 * fotoapparat's ratio selectors instead take a tolerance argument, 0 by default.
 */
private const val RATIO_TOLERANCE = 0.05

/** The first answer of the given selectors, tried in order. */
fun <T> firstAvailable(vararg selectors: (Iterable<T>) -> T?): (Iterable<T>) -> T? = { available ->
    selectors.asSequence().mapNotNull { it(available) }.firstOrNull()
}

fun back(): (Iterable<LensPosition>) -> LensPosition? = { available ->
    available.firstOrNull { it == LensPosition.Back }
}

fun off(): (Iterable<Flash>) -> Flash? = { available ->
    available.firstOrNull { it == Flash.Off }
}

fun torch(): (Iterable<Flash>) -> Flash? = { available ->
    available.firstOrNull { it == Flash.Torch }
}

fun continuousFocusPicture(): (Iterable<FocusMode>) -> FocusMode? = { available ->
    available.firstOrNull { it == FocusMode.ContinuousFocusPicture }
}

fun autoFocus(): (Iterable<FocusMode>) -> FocusMode? = { available ->
    available.firstOrNull { it == FocusMode.Auto }
}

/** The range reaching the highest rate; of those, the one with the highest minimum. */
fun highestFps(): (Iterable<FpsRange>) -> FpsRange? = { available ->
    available.maxWithOrNull(compareBy<FpsRange>({ it.max }, { it.min }))
}

/** The largest size by area. */
fun highestResolution(): (Iterable<Resolution>) -> Resolution? = { available ->
    available.maxByOrNull { it.area }
}

/** The selector's pick among the 16:9 sizes (either orientation). */
fun wideRatio(selector: (Iterable<Resolution>) -> Resolution?): (Iterable<Resolution>) -> Resolution? =
    aspectRatio(16.0 / 9.0, selector)

/** The selector's pick among the 4:3 sizes (either orientation). */
fun standardRatio(selector: (Iterable<Resolution>) -> Resolution?): (Iterable<Resolution>) -> Resolution? =
    aspectRatio(4.0 / 3.0, selector)

private fun aspectRatio(
    ratio: Double,
    selector: (Iterable<Resolution>) -> Resolution?
): (Iterable<Resolution>) -> Resolution? = { available ->
    selector(available.filter {
        val longSide = max(it.width, it.height).toDouble()
        val shortSide = min(it.width, it.height).toDouble()
        shortSide > 0 && abs(longSide / shortSide - ratio) <= RATIO_TOLERANCE
    })
}
