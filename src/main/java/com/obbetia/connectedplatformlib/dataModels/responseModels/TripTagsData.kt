/*
 * Models a trip tag's name, description and image URL for kotlinx.serialization; each field
 * defaults to null when its JSON key is absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TripTagsData(
    @SerialName("tag_name")
    val tagName: String? = null,
    @SerialName("tag_description")
    val tagDescription: String? = null,
    @SerialName("tag_image_url")
    val tagImageUrl: String? = null
)
