/*
 * Stand-in for Flash of fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves (it
 * drives the camera device). The flash modes the app selects.
 */
package io.fotoapparat.parameter

sealed class Flash {
    object Off : Flash() {
        override fun toString() = "Flash.Off"
    }

    object Torch : Flash() {
        override fun toString() = "Flash.Torch"
    }
}
