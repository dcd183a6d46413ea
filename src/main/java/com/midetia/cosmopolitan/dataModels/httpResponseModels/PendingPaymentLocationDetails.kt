/*
 * Describes a location decoded from JSON with kotlinx.serialization, mapping the keys uuid, name,
 * city, address_1 and address_2 onto Kotlin properties.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON decodes to an empty string, while a key sent as an explicit null
 * stays null.
 */
@Serializable
data class PendingPaymentLocationDetails(
    @SerialName("uuid")
    val locationUUID: String? = "",
    @SerialName("name")
    val locationName: String? = "",
    @SerialName("city")
    val city: String? = "",
    @SerialName("address_1")
    val address1: String? = "",
    @SerialName("address_2")
    val address2: String? = "",
)
