/*
 * Stand-in for FocusMode of fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves
 * (it drives the camera device). The focus modes the app selects.
 */
package io.fotoapparat.parameter

sealed class FocusMode {
    object ContinuousFocusPicture : FocusMode() {
        override fun toString() = "FocusMode.ContinuousFocusPicture"
    }

    object Auto : FocusMode() {
        override fun toString() = "FocusMode.Auto"
    }
}
