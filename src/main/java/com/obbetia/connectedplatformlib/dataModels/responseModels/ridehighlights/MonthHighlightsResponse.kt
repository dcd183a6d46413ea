/*
 * Wraps a list of monthly highlights entries with a message string.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.ridehighlights

import com.obbetia.connectedplatformlib.dataModels.responseModels.MonthlyHighlightsData
import kotlinx.serialization.Serializable

/**
 * Both fields lack defaults, so decoding requires both keys.
 */
@Serializable
data class MonthHighlightsResponse(
    val data: List<MonthlyHighlightsData>,
    val message: String
)
