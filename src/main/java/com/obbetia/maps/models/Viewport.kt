/*
 * Serializable pair of northeast and southwest corner Locations that bound an area.
 */
package com.obbetia.maps.models

import kotlinx.serialization.Serializable

@Serializable
data class Viewport(
    val northeast: Location,
    val southwest: Location
)
