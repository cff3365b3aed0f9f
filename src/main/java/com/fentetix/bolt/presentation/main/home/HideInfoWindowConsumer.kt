/*
 * Hides a map marker's info window when an RxJava stream emits, but only while the fragment's
 * activity exists and is alive.
 */
package com.fentetix.bolt.presentation.main.home

import com.google.android.libraries.maps.model.Marker
import io.reactivex.functions.Consumer

class HideInfoWindowConsumer(
    private val marker: Marker?,
    private val fragment: CustomerMapFragment
) : Consumer<Long> {
    /**
     * The emitted number is ignored; only the emission matters.
     */
    override fun accept(t: Long) {
        val mainActivity = fragment.mainActivity
        if (mainActivity != null && mainActivity.activityIsAlive()) {
            marker?.hideInfoWindow()
        }
    }
}
