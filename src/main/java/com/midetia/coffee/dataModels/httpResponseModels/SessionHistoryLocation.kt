/*
 * Holds the location part of a session history reply, decoded from JSON.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to 0 or an empty string, while an explicit JSON null stays null.
 */
@Serializable
data class SessionHistoryLocation(
    val id: Int?=0,
    val name: String?="",
    val uuid: String?="",
    val city: String?="",
    @SerialName("address_1")
    val address1: String?="",
    @SerialName("address_2")
    val address2: String?="",
)
