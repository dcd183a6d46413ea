/*
 * Serializable recent-ride record; every field defaults to null, so omitted keys still decode.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class RecentRide(
    val distanceAndDuration: String? = null,
    val date: String? = null,
    val efficiency: String? = null,
    val showEfficiency: Boolean? = null,
    val fuelSavings: String? = null,
    val fuelSavingsNP: String? = null
)
