/*
 * Serializable location record: city and state may be omitted, lat and long must be supplied.
 */
package com.obbetia.common.datastore.models

import kotlinx.serialization.Serializable

@Serializable
data class Data(
    val city: String = "",
    val state: String = "",
    val lat: Double,
    val long: Double
)
