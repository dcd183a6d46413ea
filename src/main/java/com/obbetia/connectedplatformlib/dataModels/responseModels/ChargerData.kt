/*
 * Holds one charger location record that kotlinx.serialization can decode; its latitude and
 * longitude may be null.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class ChargerData(
    val locationUUID: String,
    val name: String,
    val chargeTime: String,
    val lat: Double?,
    val lng: Double?,
    val soc: Double
)
