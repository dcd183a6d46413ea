/*
 * Serializable wrapper holding a duration's text, which is empty when the field is absent.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class StaticDuration(
    val text: String = ""
)
