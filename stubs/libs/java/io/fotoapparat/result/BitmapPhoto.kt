/*
 * Stand-in for BitmapPhoto of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). A taken picture and how many degrees the camera had it
 * turned.
 */
package io.fotoapparat.result

import android.graphics.Bitmap

class BitmapPhoto(
    val bitmap: Bitmap,
    val rotationDegrees: Int
)
