/*
 * Adapts a View.OnClickListener to a (View) -> Unit by passing each view to onClick.
 */
package com.fentetix.cytalio.presentation.widget

import android.view.View

internal class ParkingItemClickHandler(
    private val listener: View.OnClickListener
) : (View) -> Unit {

    override fun invoke(view: View) {
        listener.onClick(view)
    }
}
