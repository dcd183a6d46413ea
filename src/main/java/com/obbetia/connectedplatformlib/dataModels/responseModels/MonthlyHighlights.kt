/*
 * Groups a month's highlight sections into one serializable object, mapping snake_case JSON keys
 * onto four nullable properties that stay null when their key is absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The honk section is decoded with the same type as the monthly distance section.
 */
@Serializable
data class MonthlyHighlights(
    @SerialName("ride_persona_details")
    val ridePersonaDetails: RidePersonaDetails? = null,
    @SerialName("community_distance_metrics")
    val communityDistanceMetrics: CommunityDistanceMetrics? = null,
    @SerialName("monthly_metrics_distance")
    val monthlyMetricsDistance: MonthlyMetricsDistance? = null,
    @SerialName("monthly_metrics_honk")
    val monthlyMetricsHonk: MonthlyMetricsDistance? = null
)
