/*
 * Serializable ride query for one scooter; limit defaults to 1 and nextPage to null.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class RideAPIRequest(
    val scooterId: String,
    val limit: Int = 1,
    val nextPage: Long? = null
)
