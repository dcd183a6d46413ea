/*
 * Serializable distance statistics: aggregated entries, a trip summary and scalar fields.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so absent keys decode without error.
 */
@Serializable
data class DistanceData(
    val aggregationUnit: String? = null,
    val interval: Int? = null,
    val listPos: Int? = null,
    val maxDistance: Int? = null,
    val noRecentRides: Boolean? = null,
    val aggregatedData: List<Aggregated>? = null,
    val tripSummaryDistance: TripSummaryDistance? = null
)
