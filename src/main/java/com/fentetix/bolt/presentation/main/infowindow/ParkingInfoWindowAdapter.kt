/*
 * Builds info window views from two layouts that are inflated once at construction and then
 * reused. Each request refills their text from the marker's tag. getInfoWindow checks the tag type
 * and hands off to createInfoView, which picks the matching bind method and returns that binding's
 * root. getInfoContents always returns null, so only getInfoWindow supplies custom views.
 */
package com.fentetix.bolt.presentation.main.infowindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.libraries.maps.GoogleMap
import com.google.android.libraries.maps.model.Marker
import app.ui.binding.CytaLioMarkerBinding
import app.ui.binding.RewardMarkerBinding
import com.fentetix.bolt.presentation.main.marker.CytaLioMarker
import com.fentetix.bolt.presentation.main.marker.RewardMarker

/**
 * Serves custom info windows only for markers tagged with RewardMarker or CytaLioMarker; other
 * markers get null and the map's default window.
 */
class ParkingInfoWindowAdapter(context: Context) : GoogleMap.InfoWindowAdapter {

    /**
     * Both are assigned in init, so they are set before any bind method reads them.
     */
    private lateinit var cytaLioBinding: CytaLioMarkerBinding
    private lateinit var rewardBinding: RewardMarkerBinding

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * This must stay below the inflater declaration, because Kotlin runs initializers in order and
     * inflating earlier would read an unset inflater.
     */
    init {
        inflateBindings()
    }

    private fun bindCytaLio(marker: Marker): CytaLioMarkerBinding {
        // The cast relies on the caller having checked the tag type; any other tag would throw
        // ClassCastException.
        val cytaLioMarker = marker.tag as CytaLioMarker
        cytaLioBinding.title.text = cytaLioMarker.hubCode
        cytaLioBinding.message.text = cytaLioMarker.hubId

        return cytaLioBinding
    }

    private fun bindReward(marker: Marker): RewardMarkerBinding {
        val rewardMarker = marker.tag as RewardMarker
        rewardBinding.title.text = rewardMarker.rewardLabel
        rewardBinding.message.text = rewardMarker.rewardText

        return rewardBinding
    }

    private fun inflateCytaLioBinding() {
        // A null parent with attachToParent false leaves the view detached, so the map can use it
        // as a standalone window.
        cytaLioBinding = CytaLioMarkerBinding.inflate(inflater, null, false)
    }

    private fun inflateRewardBinding() {
        rewardBinding = RewardMarkerBinding.inflate(inflater, null, false)
    }

    private fun createInfoView(marker: Marker): View {
        return when {
            marker.tag is RewardMarker -> {
                rewardBinding = bindReward(marker)
                rewardBinding.root
            }
            marker.tag is CytaLioMarker -> {
                cytaLioBinding = bindCytaLio(marker)
                cytaLioBinding.root
            }
            else -> throw IllegalArgumentException("Marker tag ${marker.tag} is not supported")
        }
    }

    private fun inflateBindings() {
        inflateRewardBinding()
        inflateCytaLioBinding()
    }

    override fun getInfoWindow(marker: Marker): View? {
        return when {
            // This checks the same two types as createInfoView, so that method's throwing branch
            // is never reached from here.
            marker.tag is RewardMarker || marker.tag is CytaLioMarker -> {
                val view = createInfoView(marker)
                view
            }
            else -> null
        }
    }

    override fun getInfoContents(marker: Marker): View? = null

}
