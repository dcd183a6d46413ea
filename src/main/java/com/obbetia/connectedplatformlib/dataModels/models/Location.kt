/*
 * Serializable location model wrapping one required LatLng value.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latLng: LatLng,
)
