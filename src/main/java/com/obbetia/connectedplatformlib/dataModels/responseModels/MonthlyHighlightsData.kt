/*
 * Serializable entry pairing a metric name with a numeric value and an optional description.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.helpers.formatDoubleValue
import kotlinx.serialization.Serializable

/**
 * Because description defaults to null, input lacking that field still deserializes.
 */
@Serializable
data class MonthlyHighlightsData(
    val id: Int,
    val metric: String,
    val value: Double,
    val description: String? = null
) {
    /**
     * Get value formatted via formatDoubleValue with precision 1
     */
    fun getFormattedValue(): String {
        return formatDoubleValue(value, 1)
    }
}
