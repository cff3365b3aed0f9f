/*
 * Holds a serializable latitude and longitude pair as two Double values.
 */
package com.fentetix.bolt.domain.model.ride.location

import java.io.Serializable

data class LatLngDto(val latitude: Double,
                     val longitude: Double): Serializable
