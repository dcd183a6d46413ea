/*
 * Serializable holder for a duration as text; a missing text field decodes to its default instead
 * of failing.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class Duration(
    val text: String = ""
)
