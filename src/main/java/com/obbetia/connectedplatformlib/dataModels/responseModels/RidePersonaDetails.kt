/*
 * Holds a ride persona's name, description and image URL; a field missing from the serialized
 * input defaults to null.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only imageUrl uses a different serialized key, image_url.
 */
@Serializable
data class RidePersonaDetails(
    val name: String? = null,
    val description: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null
)
