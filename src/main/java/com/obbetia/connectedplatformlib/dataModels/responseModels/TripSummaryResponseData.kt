/*
 * Groups the fuel savings and highlights sections, each defaulting to null when missing from
 * decoded input.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class TripSummaryResponseData(
    val fuel_savings: FuelSavingsData? = null,
    val highlights: HighlightsData? = null,
)
