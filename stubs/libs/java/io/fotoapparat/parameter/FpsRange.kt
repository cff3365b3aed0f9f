/*
 * Stand-in for FpsRange of fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves
 * (it drives the camera device). A preview frame rate range, in frames per second times 1000.
 */
package io.fotoapparat.parameter

data class FpsRange(val min: Int, val max: Int)
