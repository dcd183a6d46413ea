/*
 * Serializable request header whose token is required, while route may be omitted when decoding.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class Header(
    val token: String,
    val route: String = ""
)
