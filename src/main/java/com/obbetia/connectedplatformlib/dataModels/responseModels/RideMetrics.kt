/*
 * Holds one ride's metrics, decoded by kotlinx.serialization from snake_case keys, and turns them
 * into display strings. Every field is optional and defaults to null when its key is absent. Each
 * getter returns "--" when its inputs are missing, and the distance and date getters also do so
 * when the value is not positive.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.getSharedCardTimeValue
import com.obbetia.connectedplatformlib.helpers.monthlyHighlightDateConversion
import com.obbetia.connectedplatformlib.helpers.monthlyHighlightDateTimeConversion
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

@Serializable
data class RideMetrics(
    @SerialName("ride_crumbs")
    val rideCrumbs: String? = null,
    @SerialName("duration_secs")
    val durationInSecs: Double? = null,
    @SerialName("ride_start_time")
    val rideStartTime: Long? = null,
    @SerialName("ride_end_time")
    val rideEndTime: Long? = null,
    @SerialName("ride_start_lat")
    val rideStartLat: Double? = null,
    @SerialName("ride_start_lon")
    val rideStartLon: Double? = null,
    @SerialName("ride_end_lat")
    val rideEndLat: Double? = null,
    @SerialName("ride_end_lon")
    val rideEndLon: Double? = null,
    @SerialName("distance_m")
    val distanceInMeter: Double? = null,
    @SerialName("honk_count")
        val honkCount: Double? = null,
) {

    fun getDistanceInKm(): String {
        // Metres are scaled by 0.001 and rounded to the nearest whole number, so 1499 m shows as 1
        // and 1500 m as 2.
        return distanceInMeter?.let { distanceMeters ->
            if(distanceMeters > 0) {
                "${(distanceMeters * 0.001).roundToInt()}  km"
            } else
                "--"
        } ?: run {
            "--"
        }
    }

    fun getDurationInMin(): String {
        val endTime = rideEndTime
        val startTime = rideStartTime
        return if (endTime != null && startTime != null) {
            // Only nulls are checked here, not sign, so the raw difference is passed on; for
            // example, start 1000 and end 1600 gives 600.
            getSharedCardTimeValue((endTime - startTime).toInt())
        }else
            "--"
    }

    fun getStartDate(): String {
        // A zero or negative timestamp yields "--" instead of being formatted.
        return rideStartTime?.takeIf { it > 0 }?.let {
            monthlyHighlightDateConversion(rideStartTime)
        } ?: "--"
    }

    fun getEndDate(): String {
        return rideEndTime?.takeIf { it > 0 }?.let {
            monthlyHighlightDateConversion(rideEndTime)
        }?: "--"
    }

    fun getStartDateTime(): String {
        return rideStartTime?.takeIf { it > 0 }?.let {
            monthlyHighlightDateTimeConversion(rideStartTime)
        }
            ?: "--"
    }

    fun getEndDateTime(): String {
        return rideEndTime?.takeIf { it > 0 }?.let {
            monthlyHighlightDateTimeConversion(rideEndTime)
        }?: "--"
    }
}
