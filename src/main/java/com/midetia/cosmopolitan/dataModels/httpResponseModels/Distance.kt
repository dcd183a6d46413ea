/*
 * Serializable wrapper that reads the JSON key "text" into distance, defaulting to empty.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Distance(
    @SerialName("text")
    val distance:String?=""
)
