/*
 * Stand-in for ScaleType of fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves
 * (it drives the camera device). How the preview fills the CameraView; only the type the app picks.
 */
package io.fotoapparat.parameter

sealed class ScaleType {
    object CenterCrop : ScaleType()
}
