package com.obbetia.connectedplatformlib.dataModels.requestModels

import com.obbetia.connectedplatformlib.gridcore.models.LocationsV2Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the trip-planner request: the scooter, its battery charge, the stops in order (first is
 * the start) and the chargers the rider picked as stops.
 */
@Serializable
data class TPV4APIRequest(
    val id: String = "",
    val soc: Double = 0.0,
    @SerialName("grids")
    val gridInfoObj: List<LocationsV2Item> = emptyList(),
    val generation: String = "",
    val model: String = "",
    @SerialName("country_code")
    val countryCode: String = "",
    val waypoints: List<WayPoint> = emptyList()
)
