/*
 * Serializable response wrapper; message and data default to null, so either may be absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class MonthlyHighlightsResponse(
    val message: String? = null,
    val data: MonthlyHighlights? = null
)
