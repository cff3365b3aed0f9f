/*
 * Stand-in for Logger and logcat() of fotoapparat (io.fotoapparat:fotoapparat), which no registry
 * here serves (it drives the camera device).
 */
package io.fotoapparat.log

import android.util.Log

interface Logger {
    fun log(message: String)
}

/** A logger writing to logcat. */
fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }
}
