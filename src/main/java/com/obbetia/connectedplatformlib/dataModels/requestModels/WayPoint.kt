/*
 * Serializable route point holding coordinates and a charger flag, which defaults to false and is
 * written under the is_charger key.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WayPoint(
    val lat: Double,
    val ln: Double,
    @SerialName("is_charger")
    val isCharger: Boolean = false
)
