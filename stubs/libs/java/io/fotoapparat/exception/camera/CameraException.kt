/*
 * Stand-in for CameraException of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). What the camera error callback receives.
 */
package io.fotoapparat.exception.camera

class CameraException(message: String, cause: Throwable? = null) : Exception(message, cause)
