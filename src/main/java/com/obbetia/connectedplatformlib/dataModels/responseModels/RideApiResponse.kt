/*
 * Wraps a ride API JSON reply: an optional message and a RidesData payload, each null when its key
 * is absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RideApiResponse(
    @SerialName("message")
    val message: String? = null,

    @SerialName("data")
    val data: RidesData? = null
)
