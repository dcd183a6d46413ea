/*
 * Decodable ride details response whose message and data fields become null when missing.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class RideDetailsResponse(
    val message: String? = null,
    val data: RideDetailsData? = null
)
