package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * One top-speed record: speed in km/h and when it happened, in epoch seconds.
 */
@Serializable
data class TopSpeedData(
    val speed: Double? = null,
    val timestamp: Long? = null
)
