/*
 * Holds one decoded step of a route: @SerialName maps the snake_case JSON keys to camelCase
 * properties, and since every field defaults to null, missing keys still decode.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are var, so a decoded Step can be changed in place after parsing.
 */
@Serializable
data class Step(
    var distance: TextValueObject? = null,
    var duration: TextValueObject? = null,
    @SerialName("end_location")
    var endLocation: LatLngLiteral? = null,
    @SerialName("html_instructions")
    var htmlInstructions: String? = null,
    var maneuver: String? = null,
    var polyline: Polyline? = null,
    @SerialName("start_location")
    var startLocation: LatLngLiteral? = null,
    @SerialName("travel_mode")
    var travelMode: String? = null
)
