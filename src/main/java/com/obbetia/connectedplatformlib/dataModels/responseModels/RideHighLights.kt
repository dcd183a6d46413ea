/*
 * Models a ride highlights response that kotlinx.serialization can decode.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so keys missing from the payload decode as null
 * instead of causing an error.
 */
@Serializable
data class RideHighLights(
    val metric: String? = null,
    val distance: Double? = null,
    val timestamp: Long? = null,
    val fuel_savings: Double? = null,
    val recentRide: RecentRideData? = null,
    val aggregationUnit: String?= null,
    val interval: Int?= null,
    val aggregatedData: List<AggregatedData>?= null
)
