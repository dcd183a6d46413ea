/*
 * Holds a single text value, which decodes as an empty string when the input omits it.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class StaticDuration(
    val text: String = ""
)
