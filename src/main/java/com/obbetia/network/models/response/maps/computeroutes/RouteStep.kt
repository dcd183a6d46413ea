/*
 * Holds one step of a computed route, decoded by kotlinx.serialization; any field with a default
 * may be left out of the input.
 */
package com.obbetia.network.models.response.maps.computeroutes

import com.obbetia.network.models.response.maps.Polyline
import kotlinx.serialization.Serializable

/**
 * Decoding fails if polyline, startLocation or endLocation is missing, since they have no
 * defaults; distanceMeters becomes 0 when absent but stays null when sent as null.
 */
@Serializable
data class RouteStep(
    val distanceMeters: Int? = 0,
    val staticDuration: String = "",
    val polyline: Polyline,
    val startLocation: Location,
    val endLocation: Location,
    val navigationInstruction: NavigationInstruction = NavigationInstruction(),
    val localizedValues: LocalizedValues = LocalizedValues(),
    val travelMode: String = ""
)
