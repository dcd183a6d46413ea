/*
 * Maneuver and instruction text for one navigation step, each decoding to an empty string when
 * absent.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class NavigationInstruction(
    val maneuver: String = "",
    val instructions: String = ""
)
