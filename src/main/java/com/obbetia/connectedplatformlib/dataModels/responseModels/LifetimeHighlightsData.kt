package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One lifetime highlight (longest ride, top speed, most efficient ride): its value in unit and the
 * ride it comes from.
 */
@Serializable
data class LifetimeHighlightsData(
    val id: Int = 0,
    @SerialName("image_url")
    val imageUrl: String = "",
    val name: String = "",
    @SerialName("ride_metrics")
    val rideMetrics: RideMetricsData,
    val unit: String = "",
    val value: Double = 0.0
) {
    /** A distance in metres is shown in km; other units are shown as sent. */
    val formattedUnit: String
        get() = if (unit == "m") "km" else unit
}
