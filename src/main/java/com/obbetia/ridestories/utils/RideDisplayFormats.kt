package com.obbetia.ridestories.utils

import com.obbetia.connectedplatformlib.dataModels.responseModels.RideDetailsData
import com.obbetia.connectedplatformlib.dataModels.responseModels.RideMetrics
import com.obbetia.connectedplatformlib.dataModels.responseModels.TripsData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

// Display texts of the ride-stats responses (times are epoch milliseconds, distances metres,
// durations seconds). Empty text when the value is missing.

private fun minutesText(seconds: Double?): String =
    seconds?.let { "${(it / 60.0).roundToInt()} min" }.orEmpty()

private fun kmText(meters: Double?): String =
    meters?.let { String.format(Locale.ENGLISH, "%.1f km", it / 1000.0) }.orEmpty()

private fun timeText(epochMillis: Long?, pattern: String): String? =
    epochMillis?.takeIf { it > 0 }?.let { SimpleDateFormat(pattern, Locale.ENGLISH).format(Date(it)) }

val TripsData.durationSecsInMinutes: String get() = minutesText(durationSecs)
val TripsData.distanceInKM: String get() = kmText(distanceInMeter)
val TripsData.sRideDisplayTime: String? get() = timeText(rideStartTime, "d MMM, h:mm a")
val TripsData.sRideStartTime: String? get() = timeText(rideStartTime, "h:mm a")
val TripsData.sRideEndTime: String? get() = timeText(rideEndTime, "h:mm a")
val TripsData.sEfficiencyKmPerUnit: String? get() = efficiencyKmPerKwh?.let { String.format(Locale.ENGLISH, "%.1f km/kWh", it) }
val TripsData.sTopSpeedInKMPH: String? get() = maxDisplaySpeedKmph?.let { "${it.roundToInt()} km/h" }
val TripsData.sRideStartDateTime: String? get() = timeText(rideStartTime, "d MMM yyyy, h:mm a")
val TripsData.sRideEndDateTime: String? get() = timeText(rideEndTime, "d MMM yyyy, h:mm a")

val RideDetailsData.durationSecsInMinutes: String get() = minutesText(durationInSecs)
val RideDetailsData.distanceInKM: String get() = kmText(distanceInMeter)
val RideDetailsData.sEfficiencyKmPerUnit: String? get() = efficiencyKmPerKwh?.let { String.format(Locale.ENGLISH, "%.1f km/kWh", it) }
val RideDetailsData.sTopSpeedInKMPH: String? get() = topSpeedInKMPH?.let { "${it.roundToInt()} km/h" }
val RideDetailsData.sAvgSpeedInKMPH: String? get() = avgSpeedInKMPH?.let { "${it.roundToInt()} km/h" }
val RideDetailsData.ecoModeDistanceKM: String? get() = kmText(ecoModeDistanceM).ifEmpty { null }
val RideDetailsData.smartEcoModeDistanceKM: String? get() = kmText(smartEcoModeDistanceM).ifEmpty { null }
val RideDetailsData.rideModeDistanceKM: String? get() = kmText(rideModeDistanceM).ifEmpty { null }
val RideDetailsData.sportModeDistanceKM: String? get() = kmText(sportModeDistanceM).ifEmpty { null }
val RideDetailsData.warpModeDistanceKM: String? get() = kmText(warpModeDistanceM).ifEmpty { null }
val RideDetailsData.warpPlusModeDistanceKM: String? get() = kmText(warpPlusModeDistanceM).ifEmpty { null }
val RideDetailsData.zipModeDistanceKM: String? get() = kmText(zipModeDistanceM).ifEmpty { null }
val RideDetailsData.sRideStartDateTime: String? get() = timeText(rideStartTime, "d MMM yyyy, h:mm a")
val RideDetailsData.sRideEndDateTime: String? get() = timeText(rideEndTime, "d MMM yyyy, h:mm a")

val RideMetrics.distanceInKm: String get() = kmText(distanceInMeter)
val RideMetrics.durationInMin: String get() = minutesText(durationInSecs)
val RideMetrics.startDate: String? get() = timeText(rideStartTime, "d MMM yyyy")
val RideMetrics.startDateTime: String? get() = timeText(rideStartTime, "d MMM yyyy, h:mm a")
