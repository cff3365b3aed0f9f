/*
 * Stand-in for Resolution of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). A picture or preview size in pixels.
 */
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int) {
    val area: Int
        get() = width * height
}
