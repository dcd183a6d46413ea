/*
 * Serializable location whose name is required, while address may be omitted when decoding.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class LocationInfo(
    val name: String,
    val address: String = ""
)
