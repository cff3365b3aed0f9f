/*
 * Stand-in for PhotoResult of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). A picture taken by the stand-in camera: a plain bitmap of
 * the chosen picture size, filled with one colour, not turned (rotation 0).
 */
package io.fotoapparat.result

import android.graphics.Bitmap
import android.graphics.Color
import io.fotoapparat.parameter.Resolution

class PhotoResult internal constructor(private val resolution: Resolution) {

    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult {
        val bitmap = Bitmap.createBitmap(resolution.width, resolution.height, Bitmap.Config.ARGB_8888)
        // Unlike fotoapparat, no capture is decoded: every bitmap is plain gray.
        bitmap.eraseColor(Color.GRAY)
        BitmapPhoto(bitmap, 0)
    }
}
