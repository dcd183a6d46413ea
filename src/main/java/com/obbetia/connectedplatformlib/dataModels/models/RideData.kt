/*
 * Holds one ride's distance and timestamp, both as optional text fields.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kept from code shrinking; keys missing from the JSON decode to null.
 */
@Keep
@Serializable
data class RideData (

    @SerialName("distance")
    val distance: String? = null,

    @SerialName("timestamp")
    val timestamp: String? = null

)
