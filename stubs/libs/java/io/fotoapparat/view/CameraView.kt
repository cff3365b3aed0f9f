/*
 * Stand-in for CameraView of fotoapparat (io.fotoapparat:fotoapparat), which no registry here
 * serves (it drives the camera device). The preview's place in a layout: a plain view, nothing is
 * drawn in it.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
