/*
 * Stand-in for LensPosition of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). The stand-in camera has one lens, at the back.
 */
package io.fotoapparat.characteristic

sealed class LensPosition {
    object Back : LensPosition() {
        override fun toString() = "LensPosition.Back"
    }
}
