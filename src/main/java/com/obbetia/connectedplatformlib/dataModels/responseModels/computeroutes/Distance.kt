/*
 * Serializable wrapper holding distance as text; missing text decodes as empty.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class Distance(
    val text: String = ""
)
