/*
 * Holds a fare estimation reply: tariff identifiers plus an optional list of elements, decoded
 * from JSON.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing tariff keys decode to empty strings, and both the elements list and its entries may be
 * null.
 */
@Serializable
data class FareEstimationResponse(
    @SerialName("tariff_alt_url")
    val tarrifAltURL: String? = "",
    @SerialName("tariff_uuid")
    val tarrifUUID: String? = "",
    val elements: List<Elements?>? = null
)
