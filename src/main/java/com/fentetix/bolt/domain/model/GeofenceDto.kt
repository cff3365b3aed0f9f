/*
 * Serializable geofence record whose constructor fields hold identity, area and attributes, while
 * its body fields hold drawing and parking-reward settings that start from the companion defaults.
 */
package com.fentetix.bolt.domain.model

import android.graphics.Color
import com.fentetix.bolt.domain.model.geofenceattributes.ColorDto
import java.io.Serializable

data class GeofenceDto(
    var id: Int,
    var name: String,
    var description: String,
    var area: String,
    var calendarId:Int,
    var attributes:Map<String,String>
):Serializable {

    constructor( ) : this(
        0,
        "",
        "",
        "",
        0,
        mutableMapOf()
    )

    companion object{
        private val DEFAULT_FILL_COLOR = ColorDto(40,200,0,0)
        // Packed ARGB int with alpha 75 and red 150.
        private val DEFAULT_STROKE_COLOR = Color.argb(75,150,0,0)

        fun  getDefaultFillColor():ColorDto{
            return DEFAULT_FILL_COLOR
        }

        fun  getDefaultStrokeColor():Int{
            return DEFAULT_STROKE_COLOR
        }
    }
    /**
     * Body fields are left out of the generated equals, hashCode, toString and copy, so copy()
     * resets them to these defaults.
     */
    var parkingRewardMinRidePrice =0
    var bgFillColor =  DEFAULT_FILL_COLOR
    var strokeColor = DEFAULT_STROKE_COLOR
    var strokeWidth =0.5f
    var parkingRewardPercentage = 0.15
}
