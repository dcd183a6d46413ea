package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.shareCardDisplayText
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.math.roundToInt

/**
 * Ride metrics data class:
 *
 * @property distanceInMeter Total distance traveled during the ride in meters.
 * @property averageSpeed Average speed of the vehicle during the ride.
 * @property topSpeed Maximum speed reached during the ride.
 * @property rideStartTime Timestamp when the ride started.
 * @property rideEndTime Timestamp when the ride ended.
 * @property efficiency Efficiency metric of the ride.
 * @property projectedRangeM Projected range of the vehicle in meters.
 */

@Serializable
data class RideMetricsData(
    @SerialName("average_speed")
    val averageSpeed: Double?,
    @SerialName("distance_m")
    val distanceInMeter: Double?,
    val efficiency: Double?,
    @SerialName("projected_range_m")
    val projectedRangeM: Double?,
    @SerialName("ride_end_time")
    val rideEndTime: Long,
    @SerialName("ride_start_time")
    val rideStartTime: Long,
    @SerialName("top_speed")
    val topSpeed: Double?
) {
    /**
     * Null, zero and negative distances all show "--". Otherwise metres are scaled by 0.001 and
     * rounded to the nearest whole km, e.g. 12,499.0 m gives "12 km" and 12,500.0 m gives "13 km".
     * A positive distance under 500 m rounds to "0 km" rather than "--".
     */
    val distanceInKm
        get() = if ((distanceInMeter ?: 0.0) > 0.0) "${((distanceInMeter ?: 0.0) * 0.001).roundToInt()} km" else "--"
    /**
     * The raw nullable metre value is passed on, not the formatted km string, along with both
     * timestamps.
     */
    val sharedCardText get() = shareCardDisplayText(rideStartTime, rideEndTime, distanceInMeter)
}
