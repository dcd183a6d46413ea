/*
 * Wraps a status string and an optional DetailsData payload for kotlinx.serialization decoding.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Since data defaults to null, a body without that key still decodes.
 */
@Serializable
data class TicketDetails(
    @SerialName("status")
    val status : String? = "",
    @SerialName("data")
    val data : DetailsData? = null
)
