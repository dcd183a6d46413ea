/*
 * Holds a serializable points string, which is mutable and stays null unless the input supplies
 * it.
 */
package com.obbetia.connectedplatformlib.dataModels.responseModels.computeroutes

import kotlinx.serialization.Serializable

@Serializable
data class Polyline(
    var points: String? = null
)
