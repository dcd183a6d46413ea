/*
 * Holds odometer milestone distances read from snake_case JSON keys in meters, and exposes each
 * one as a String produced by meterToKiloMeter.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.meterToKiloMeter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MilestonesOdoData(
    @SerialName("average_daily_distance_m")
    val averageDailyDistanceInMeter: Double? = null,
    @SerialName("longest_distance_month_m") val longestDistanceInMeter: Double? = null,
    @SerialName("total_distance_month_m") val totalDistanceMonthInMeter: Double? = null

) {

    /**
     * These getters have no backing field, so they run on every read and are left out of
     * serialization. The nullable meter value is passed on unchanged.
     */
    val averageDailyDistanceInKm: String
        get() = meterToKiloMeter(averageDailyDistanceInMeter)

    val longestDistanceInKm: String
        get() = meterToKiloMeter(longestDistanceInMeter)


    val totalDistanceInKm: String
        get() = meterToKiloMeter(totalDistanceMonthInMeter)
}
