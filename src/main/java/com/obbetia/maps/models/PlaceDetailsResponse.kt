/*
 * Pairs a decoded result with its status string; both are required.
 */
package com.obbetia.maps.models

import kotlinx.serialization.Serializable

@Serializable
data class PlaceDetailsResponse(
    val result: Result,
    val status: String
)
