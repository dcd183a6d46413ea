/*
 * Holds a point location plus its viewport, decoded with kotlinx.serialization.
 */
package com.obbetia.maps.models

import kotlinx.serialization.Serializable

@Serializable
data class Geometry(
    val location: Location,
    val viewport: Viewport
)
