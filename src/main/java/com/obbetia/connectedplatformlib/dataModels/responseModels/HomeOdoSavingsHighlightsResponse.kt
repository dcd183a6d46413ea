/*
 * Serializable reply holding OdoSavingsHighlightsData; if message or data is missing from JSON, it
 * decodes as null.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class HomeOdoSavingsHighlightsResponse(
    val message: String? = null,
    val data: OdoSavingsHighlightsData? = null,
)
