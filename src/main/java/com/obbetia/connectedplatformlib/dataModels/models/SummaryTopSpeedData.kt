package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

/**
 * Top speed value together with its date.
 */
@Serializable
data class SummaryTopSpeedData(
    val speed: Int? = null,
    val date: String? = null
)
