/*
 * Two serializable strings, savedAs and infraType, stored under the keys saved_as and infra_type.
 */
package com.midetia.cosmopolitan.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PublicCommunityRecentFavouriteRequest(
    @SerialName("saved_as") val savedAs: String,
    @SerialName("infra_type") val infraType: String
)
