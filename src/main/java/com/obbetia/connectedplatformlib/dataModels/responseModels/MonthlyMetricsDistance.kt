/*
 * Holds one month's distance metric decoded from JSON, with computed display strings for the
 * percentage change and the distance in whole kilometres.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class MonthlyMetricsDistance(
    val measure:String? = null,
    val value:Double? = null,
    val units:String? = null,
    @SerialName("delta_pct")
    val deltaPct:Double? = null,
    @SerialName("ride_metrics")
    val rideMetrics:RideMetrics?=null,
    @SerialName("image_url")
    val imageUrl:String? = null,
){
    val deltaPctValue: String
        get() {
            val deltaPct = this.deltaPct ?: 0.0
            // Truncates toward zero, so -12.7 becomes -12 and shows "12% less"; a null delta shows
            // "0% more".
            val deltaPctDouble = deltaPct.toInt()
            return if (deltaPctDouble < 0) {
                val updatedPct = deltaPctDouble * -1
                "$updatedPct% less"
            } else
                "$deltaPctDouble% more"
        }


    val distanceInKm: String
        get() {
            val km = value ?: 0.0
            // value is in metres
            val kmDouble = km * 0.001
            // Example: 1500.0 becomes 1.5, which rounds to "2"; null, zero or negative values show
            // "--".
            return if (km > 0) "${kmDouble.roundToInt()}"
            else "--"
        }
}
