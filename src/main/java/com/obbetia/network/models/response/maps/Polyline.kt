/*
 * Serializable holder for a polyline's points string, which stays null when the JSON omits it.
 */
package com.obbetia.network.models.response.maps

import kotlinx.serialization.Serializable

@Serializable
data class Polyline(
    var points: String? = null
)
