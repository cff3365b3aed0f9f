package com.fentetix.cytalio.presentation.widget

import android.view.View

/**
 * Handler that forwards scan clicks to the provided listener.
 */
internal class ScanClickHandler(private val listener: View.OnClickListener) : (View) -> Unit {

    /**
     * Only forwards the click; any debouncing happens in the listener that wraps this handler.
     */
    override fun invoke(view: View) {
        listener.onClick(view)
    }
}
