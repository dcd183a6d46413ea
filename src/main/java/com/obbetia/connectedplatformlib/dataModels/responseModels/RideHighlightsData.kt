/*
 * Holds a ride-highlights response decoded with kotlinx.serialization: total distance, day count,
 * per-month distances, graph points, and monthly and lifetime highlights.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three scalar fields default to null and may be absent, but the four collections have no
 * default, so decoding fails if any is missing; totalNoOfDays has no SerialName and is read under
 * its own name.
 */
@Serializable
data class RideHighlightsData(

    @SerialName("total_distance_km")
    var totalDistanceInKM : String? = null,

    @SerialName("total_distance_m")
    var totalDistanceInMeter : Double? = null,

    var totalNoOfDays: Int? = null,

    @SerialName("month_distance_map")
    var monthlyDistanceMap : LinkedHashMap<String, MonthlyDistanceData>,
    @SerialName("distance_graph")
    val distanceGraph: List<DistanceGraphData>,
    @SerialName("monthly_highlights")
    var monthlyHighlights : List<MonthlyHighlightsData>,
    @SerialName("lifetime_highlights")
    val lifetimeHighlights : List<LifetimeHighlightsData>
)
