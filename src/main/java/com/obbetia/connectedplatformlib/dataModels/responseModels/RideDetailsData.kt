/*
 * Holds one ride's statistics, decoded from JSON with kotlinx.serialization, and turns them into
 * display text. Every field is nullable and defaults to null, so a key missing from the payload
 * decodes to null instead of failing. The getters either pass a field to a shared helper
 * (meterToKiloMeter, secondsToMinutes, getRideDateTime) or format it inline. The inline ones
 * substitute a placeholder when the value is null or not positive. No state changes after
 * decoding, so the getters can be called in any order.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.getRideDateTime
import com.obbetia.connectedplatformlib.helpers.meterToKiloMeter
import com.obbetia.connectedplatformlib.helpers.secondsToMinutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RideDetailsData(
    @SerialName("distance_m")
    val distanceInMeter: Double? = null,
    @SerialName("duration_secs")
    val durationInSecs:Double? = null,
    @SerialName("efficiency_wh_km")
    val efficiencyWhInKM:Double? = null,
    @SerialName("efficiency_km_kwh")
    val efficiencyKmPerKwh:Double? = null,
    @SerialName("top_speed_kmph")
    val topSpeedInKMPH:Double? = null,
    @SerialName("avg_speed_kmph")
    val avgSpeedInKMPH:Double? = null,
    @SerialName("riding_pct")
    val ridingPct:Double? = null,
    @SerialName("braking_pct")
    val brakingPct:Double? = null,
    @SerialName("coasting_pct")
    val coastingPct:Double? = null,
    @SerialName("ride_mode_distance_pct")
    val rideModeDistancePct: Double? = null,
    @SerialName("eco_mode_distance_pct")
    val ecoModeDistancePct: Double? = null,
    @SerialName("smart_eco_mode_distance_pct")
    val smartEcoModeDistancePct: Double? = null,
    @SerialName("sport_mode_distance_pct")
    val sportModeDistancePct: Double? = null,
    @SerialName("warp_mode_distance_pct")
    val warpModeDistancePct: Double? = null,
    @SerialName("warp_plus_mode_distance_pct")
    val warpPlusModeDistancePct: Double? = null,
    @SerialName("zip_mode_distance_pct")
    val zipModeDistancePct: Double? = null,
    @SerialName("polyline_details")
    val polylineDetails: PolylineDetails? = null,
    @SerialName("ride_start_lat")
    val rideStartLat:Double? = null ,
    @SerialName("ride_start_lon")
    val rideStartLon:Double? = null,
    @SerialName("ride_end_lat")
    val rideEndLat:Double? = null,
    @SerialName("ride_end_lon")
    val rideEndLon:Double? = null,
    @SerialName("ride_end_time")
    val rideEndTime: Long? = null,
    @SerialName("ride_start_time")
    val rideStartTime: Long? = null,
    @SerialName("tags")
    val tags: List<TripTagsData>? = null ,
    @SerialName("eco_mode_distance_m")
    val ecoModeDistanceM:Double? = null,
    @SerialName("ride_mode_distance_m")
    val rideModeDistanceM:Double? = null,
    @SerialName("warp_mode_distance_m")
    val warpModeDistanceM:Double? = null,
    @SerialName("sport_mode_distance_m")
    val sportModeDistanceM:Double? = null,
    @SerialName("smart_eco_mode_distance_m")
    val smartEcoModeDistanceM:Double? = null,
    @SerialName("warp_plus_mode_distance_m")
    val warpPlusModeDistanceM:Double? = null,
    @SerialName("zip_mode_distance_m")
    val zipModeDistanceM:Double? = null
){
    // The nullable meter value is passed straight through, so null handling is left to
    // meterToKiloMeter, unlike the inline getters below that check the value themselves. The
    // per-mode distance getters follow the same pattern.
    fun getDistanceInKM() = meterToKiloMeter(distanceInMeter)

    fun getEcoModeDistanceKM() = meterToKiloMeter(ecoModeDistanceM)

    fun getRideModeDistanceKM() = meterToKiloMeter(rideModeDistanceM)

    fun getWarpModeDistanceKM() = meterToKiloMeter(warpModeDistanceM)

    fun getSportModeDistanceKM() = meterToKiloMeter(sportModeDistanceM)

    fun getSmartEcoModeDistanceKM() = meterToKiloMeter(smartEcoModeDistanceM)

    fun getWarpPlusModeDistanceKM() = meterToKiloMeter(warpPlusModeDistanceM)

    fun getZipModeDistanceKM() = meterToKiloMeter(zipModeDistanceM)

    // Only a strictly positive duration is converted, and toInt truncates it first, e.g. 125.9
    // becomes 125 before secondsToMinutes. A null, zero or negative value yields "--".
    fun getDurationSecsInMinutes() = if(durationInSecs != null && durationInSecs > 0) secondsToMinutes(durationInSecs.toInt()) else "--"

    // toInt truncates rather than rounds, so 42.8 shows as "42 Wh/km", and 0.5 passes the > 0
    // check yet shows "0 Wh/km".
    fun getSEfficiencyWhInKM() = if(efficiencyWhInKM != null && efficiencyWhInKM > 0) "${efficiencyWhInKM.toInt()} Wh/km" else "--"

    // Same truncate-and-label rule as above, with the km per kWh figure labelled "km/unit".
    fun getSEfficiencyKmPerUnit() = if(efficiencyKmPerKwh != null && efficiencyKmPerKwh > 0) "${efficiencyKmPerKwh.toInt()} km/unit" else "--"

    // Speeds follow the same rule, e.g. 47.9 gives "47 km/h", while null or 0 gives "--".
    fun getSTopSpeedInKMPH() = if(topSpeedInKMPH != null && topSpeedInKMPH > 0) "${topSpeedInKMPH.toInt()} km/h" else "--"

    fun getSAvgSpeedInKMPH() = if(avgSpeedInKMPH != null && avgSpeedInKMPH > 0) "${avgSpeedInKMPH.toInt()} km/h" else "--"

    // Unlike the numeric getters, a missing or non-positive timestamp gives an empty string here
    // rather than "--". Otherwise the Long is formatted by getRideDateTime.
    fun getSRideEndDateTime(): String {
        return if(rideEndTime != null && rideEndTime > 0){
            rideEndTime.getRideDateTime()
        } else ""
    }

    fun getSRideStartDateTime(): String {
        return if(rideStartTime != null && rideStartTime > 0){
            rideStartTime.getRideDateTime()
        }else ""
    }
}
