/*
 * Describes one serializable trip stop for a ride: display text, coordinates, optional charger
 * details and a state-of-charge value.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels

import com.obbetia.connectedplatformlib.gridcore.models.LocationsData
import kotlinx.serialization.Serializable

/**
 * Only lat and lng lack defaults, so both must be supplied on construction or decoding.
 */
@Serializable
data class TripInfoForRide(
    val tag: String? = null, // Optional descriptive tag
    val title: String = "",
    val address: String = "",
    val desc: String = "",
    val distance: String = "",
    val lat: Double,
    val lng: Double,
    val isCharger: Boolean = false,
    val chargerType: ChargerType? = null,
    val chargerData: LocationsData? = null,
    val soc: Int = 0
)
