/*
 * Deserializable response holding one optional total fuel saved value.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class FuelSavingsData(
    val total_fuel_saved:Double?=null
)
