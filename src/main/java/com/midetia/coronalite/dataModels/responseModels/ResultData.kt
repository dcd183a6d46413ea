/*
 * Models a decoded result: user and tickets default to null when absent, and the tickets_count key
 * maps to ticketsCount, which defaults to 0.
 */
package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ResultData(
    val user: UserData? = null,
    val tickets: List<Ticket>? = null,

    @SerialName("tickets_count")
    val ticketsCount: Long? = 0L,
)
