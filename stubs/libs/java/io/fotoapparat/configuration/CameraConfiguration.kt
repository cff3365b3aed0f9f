/*
 * Stand-in for CameraConfiguration of fotoapparat (io.fotoapparat:fotoapparat), which no registry
 * here serves (it drives the camera device). Each entry is a selector: it picks one of the values
 * the camera offers, or null for none.
 */
package io.fotoapparat.configuration

import io.fotoapparat.parameter.Flash
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Resolution

class CameraConfiguration(
    val flashMode: (Iterable<Flash>) -> Flash?,
    val focusMode: (Iterable<FocusMode>) -> FocusMode?,
    val previewFpsRange: (Iterable<FpsRange>) -> FpsRange?,
    val previewResolution: (Iterable<Resolution>) -> Resolution?,
    val pictureResolution: (Iterable<Resolution>) -> Resolution?
)
