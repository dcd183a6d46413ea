/*
 * Serializable place result; property names such as place_id are used as its serialized keys.
 */
package com.obbetia.maps.models

import kotlinx.serialization.Serializable

@Serializable
data class Result(
    val geometry: Geometry,
    val name: String,
    val place_id: String,
    val types: List<String>
)
