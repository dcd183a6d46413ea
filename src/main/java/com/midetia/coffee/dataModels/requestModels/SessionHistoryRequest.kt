package com.midetia.coffee.dataModels.requestModels

import kotlinx.serialization.Serializable

/**
 * Filters for the session history; null fields are left out of the query.
 */
@Serializable
data class SessionHistoryRequest(
    val user: Int = 0,
    val startDate: String? = null,
    val endDate: String? = null,
    val vehicleID: Int? = null,
    val page: Int? = null,
    val limit: Int? = null
)
