/*
 * Stand-in for Fotoapparat of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). A pretend camera, with one back lens and a fixed set of
 * modes and sizes, that the configuration's selectors choose from. start, stop, autoFocus and
 * updateConfiguration only keep state; takePicture gives a plain picture of the chosen picture
 * size. A selector that finds nothing it can use is reported to cameraErrorCallback, as is starting
 * without a lens.
 */
package io.fotoapparat

import android.content.Context
import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.log.Logger
import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

/**
 * The context, view, focusView and scaleType are ignored, so no preview is ever drawn, unlike the
 * library, which renders the camera into the view.
 */
class Fotoapparat(
    context: Context,
    view: CameraView,
    focusView: FocusView?,
    private val logger: Logger,
    private val lensPosition: (Iterable<LensPosition>) -> LensPosition?,
    scaleType: ScaleType,
    private val cameraConfiguration: CameraConfiguration,
    private val cameraErrorCallback: (CameraException) -> Unit
) {
    private var started = false
    private var flash: Flash? = null

    fun start() {
        if (started) return
        if (lensPosition(LENSES) == null) {
            cameraErrorCallback(CameraException("No camera matches the lens position selector"))
            return
        }
        started = true
        flash = choose("flash mode", cameraConfiguration.flashMode, FLASH_MODES)
        choose("focus mode", cameraConfiguration.focusMode, FOCUS_MODES)
        choose("preview fps range", cameraConfiguration.previewFpsRange, FPS_RANGES)
        choose("preview resolution", cameraConfiguration.previewResolution, PREVIEW_RESOLUTIONS)
        logger.log("Camera started, flash $flash")
    }

    fun stop() {
        if (!started) return
        started = false
        logger.log("Camera stopped")
    }

    /**
     * Only logs, unlike the library, which asks the camera to focus.
     */
    fun autoFocus(): Fotoapparat {
        logger.log("Auto focus")
        return this
    }

    fun takePicture(): PhotoResult {
        val size = choose("picture resolution", cameraConfiguration.pictureResolution, PICTURE_RESOLUTIONS)
            ?: PICTURE_RESOLUTIONS.first()
        logger.log("Picture taken, ${size.width}x${size.height}")
        return PhotoResult(size)
    }

    fun updateConfiguration(updateConfiguration: UpdateConfiguration) {
        updateConfiguration.flashMode?.let { selector ->
            choose("flash mode", selector, FLASH_MODES)?.let { flash = it }
        }
        logger.log("Configuration updated, flash $flash")
    }

    private fun <T> choose(name: String, selector: (Iterable<T>) -> T?, available: List<T>): T? {
        val chosen = selector(available)
        if (chosen == null) {
            cameraErrorCallback(CameraException("No $name of $available matches the selector"))
        }
        return chosen
    }

    private companion object {
        val LENSES = listOf<LensPosition>(LensPosition.Back)
        val FLASH_MODES = listOf(Flash.Off, Flash.Torch)
        val FOCUS_MODES = listOf(FocusMode.ContinuousFocusPicture, FocusMode.Auto)
        val FPS_RANGES = listOf(FpsRange(15000, 30000), FpsRange(30000, 30000))
        val PREVIEW_RESOLUTIONS = listOf(Resolution(1280, 720), Resolution(960, 720), Resolution(640, 480))
        val PICTURE_RESOLUTIONS = listOf(Resolution(1280, 720), Resolution(1024, 768), Resolution(640, 480))
    }
}
