/*
 * Serializable reply holding RideHighlightsData; if fields are missing from JSON, message becomes
 * empty and data null.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class HighlightsResponse(
    val message: String = "",
    val data: RideHighlightsData? = null,
)
