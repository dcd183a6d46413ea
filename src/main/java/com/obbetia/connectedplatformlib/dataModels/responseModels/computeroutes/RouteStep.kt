/*
 * Holds one decoded step of a computed route.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import com.obbetia.connectedplatformlib.dataModels.models.Location
import kotlinx.serialization.Serializable

/**
 * Polyline and both locations have no defaults, so decoding fails without them; the other fields
 * fall back to zero or empty values.
 */
@Serializable
data class RouteStep(
    val distanceMeters: Int? = 0,
    val staticDuration: String = "",
    val polyline: Polyline,
    val startLocation: Location,
    val endLocation: Location,
    val navigationInstruction: NavigationInstruction= NavigationInstruction(),
    val localizedValues: LocalizedValues= LocalizedValues(),
    val travelMode: String=""
)
