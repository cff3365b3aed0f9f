/*
 * Stand-in for FocusView of fotoapparat (io.fotoapparat:fotoapparat), which no registry here serves
 * (it drives the camera device). The tap-to-focus layer in a layout: a plain view.
 */
package io.fotoapparat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class FocusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
