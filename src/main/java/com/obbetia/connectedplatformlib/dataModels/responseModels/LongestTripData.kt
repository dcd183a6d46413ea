package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * One longest-ride record: distance in km and when it happened, in epoch seconds.
 */
@Serializable
data class LongestTripData(
    val distance: Double? = null,
    val timestamp: Long? = null
)
