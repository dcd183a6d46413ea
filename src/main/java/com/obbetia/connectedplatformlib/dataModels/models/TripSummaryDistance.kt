/*
 * Carries minimum, maximum and average distances as nullable strings, which decode as null when
 * absent.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class TripSummaryDistance (
    val minDistance: String? = null,
    val maxDistance: String? = null,
    val avgDistance: String? = null
)
