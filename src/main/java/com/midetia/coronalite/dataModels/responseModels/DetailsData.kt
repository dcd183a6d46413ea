/*
 * Serializable holder for an optional user and ticket; missing keys decode as null.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class DetailsData(
    val user: UserData? = null,
    val ticket: TicketData? = null
)
