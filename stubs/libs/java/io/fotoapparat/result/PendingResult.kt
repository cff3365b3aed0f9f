/*
 * Stand-in for PendingResult of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). A result that comes later: whenAvailable gets it on the
 * main thread.
 */
package io.fotoapparat.result

import android.os.Handler
import android.os.Looper

class PendingResult<T> internal constructor(private val produce: () -> T?) {

    fun whenAvailable(callback: (T?) -> Unit) {
        // produce also runs on the main thread here.
        Handler(Looper.getMainLooper()).post { callback(produce()) }
    }
}
