/*
 * Serializable request bundling locations, a charger-suggestion switch, an optional map key and
 * the required inner API request.
 */
package com.obbetia.connectedplatformlib.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class TPV4Request(
    val locations: List<LocationInfo> = emptyList(),
    val removeChargerSuggestions: Boolean = false,
    val googleMapAPIKey: String? = null,
    val tpv4APIRequest: TPV4APIRequest
)
