/*
 * Holds one distance graph point, with the distance in meters read from the JSON key "distance".
 * sDate and sDistance can be reassigned.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class DistanceGraphData(
    val timestamp: Long,
    @field:Keep
    @SerialName("distance")
    val distanceInMeter: Double,
    var sDate: String,
    @field:Keep
    var sDistance: String
)
