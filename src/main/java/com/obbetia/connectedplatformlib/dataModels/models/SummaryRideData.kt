/*
 * Serializable ride summary holding distance and date as plain strings, null when absent.
 */
package com.obbetia.connectedplatformlib.dataModels.models

import kotlinx.serialization.Serializable

@Serializable
data class SummaryRideData(
    var distance: String? = null,
    var date: String? = null
)
