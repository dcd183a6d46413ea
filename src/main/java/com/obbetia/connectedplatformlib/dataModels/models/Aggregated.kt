/*
 * Serializable record of a distance and its date fields, all nullable and defaulting to null.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class Aggregated(
    var distance   : String?  = null,
    val date       : String?  = null,
    val dayOfMonth : String?  = null,
    val timeStamp  : Long?    = null,
)
