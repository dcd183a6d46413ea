/*
 * Holds one ride record decoded by kotlinx.serialization from snake_case JSON keys; every field is
 * nullable with a null default, so absent keys decode without error. Its methods turn raw values
 * into display strings through helper formatters. Metric getters fall back to "--", while
 * distance, duration and time getters fall back to an empty string.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.getMillisecondsToDate
import com.obbetia.connectedplatformlib.helpers.getMillisecondsToTime
import com.obbetia.connectedplatformlib.helpers.getRideDateTime
import com.obbetia.connectedplatformlib.helpers.meterToKiloMeter
import com.obbetia.connectedplatformlib.helpers.secondsToMinutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * status and tags have no SerialName, so their JSON keys match the property names exactly.
 */
@Serializable
data class TripsData(
    @SerialName("ride_id")
    val rideId:Long? = null,
    @SerialName("distance_m")
    val distanceInMeter:Double?=null,
    @SerialName("duration_secs")
    val durationSecs: Double? = null,
    @SerialName("efficiency_wh_km")
    val efficiencyWhInKM: Double? = null,
    @SerialName("efficiency_km_kwh")
    val efficiencyKmPerKwh: Double? = null,
    @SerialName("ride_end_time")
    val rideEndTime: Long? = null,
    @SerialName("ride_start_time")
    val rideStartTime: Long? = null,
    @SerialName("ride_start_lat")
    val rideStartLat:Double? = null,
    @SerialName("ride_start_lon")
    val rideStartLon:Double? = null,
    @SerialName("ride_end_lat")
    val rideEndLat:Double? = null,
    @SerialName("ride_end_lon")
    val rideEndLon:Double? = null,
    @SerialName("polyline_details")
    val polylineDetails: PolylineDetails? =  null,
    val status:String? = null,
    val tags: List<TripTagsData>?= null,
    @SerialName("max_display_speed_kmph")
    val maxDisplaySpeedKmph:Double? =  null
){
    /**
     * Zero or negative distance counts as missing; only positive metres reach meterToKiloMeter.
     */
    fun getDistanceInKM():String{
        return if (distanceInMeter== null || distanceInMeter<=0.0)  "" else distanceInMeter.meterToKiloMeter()
    }

    /**
     * toInt truncates first, so 90.9 seconds is formatted as 90.
     */
    fun getDurationSecsInMinutes():String{
        return if (durationSecs==null || durationSecs<=0.0) "" else durationSecs.toInt().secondsToMinutes()
    }

    /**
     * toInt drops the fraction, so 12.8 shows as "12 Wh/km".
     */
    fun getSEfficiencyWhInKM():String{
        return if(efficiencyWhInKM==null || efficiencyWhInKM<=0.0) "--" else  "${efficiencyWhInKM.toInt()} Wh/km"
    }

    fun getSEfficiencyKmPerUnit():String{
        return if(efficiencyKmPerKwh==null || efficiencyKmPerKwh<=0.0) "--" else  "${efficiencyKmPerKwh.toInt()} km/unit"
    }

    fun getSTopSpeedInKMPH():String{
        return if(maxDisplaySpeedKmph==null || maxDisplaySpeedKmph<=0.0) "--" else  "${maxDisplaySpeedKmph.toInt()} km/h"
    }

    /**
     * A null result from getRideDateTime also becomes an empty string.
     */
    fun getSRideEndDateTime():String{
        return if(rideEndTime==null || rideEndTime<=0) "" else getRideDateTime(rideEndTime)?:""
    }

    fun getSRideStartDateTime():String{
        return if(rideStartTime==null || rideStartTime<=0) "" else getRideDateTime(rideStartTime)?:""
    }

    /**
     * rideStartTime is passed without the null or non-positive guard, so those cases are left to
     * the helper; only a null result is replaced.
     */
    fun getSRideDisplayTime():String{
        return getMillisecondsToDate(rideStartTime)?:""
    }

    fun getSRideStartTime():String{
        return getMillisecondsToTime(rideStartTime)?:""
    }

    fun getSRideEndTime():String{
        return getMillisecondsToTime(rideEndTime)?:""
    }

}
