/*
 * Serializable maneuver and instruction text; either missing key decodes to an empty string.
 */
package com.obbetia.network.models.response.maps.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class NavigationInstruction(val maneuver: String = "", val instructions: String = "")
