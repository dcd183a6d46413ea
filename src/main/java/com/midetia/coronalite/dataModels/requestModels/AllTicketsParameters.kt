package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

/**
 * Query for one page of a user's tickets; empty startAt/endAt mean no date bound.
 */
@Serializable
data class AllTicketsParameters(
    val userId: String?,
    val startAt: String = "",
    val ticketStatus: String = "",
    val endAt: String = "",
    val limit: Int = 30,
    val page: Int = 1
)
