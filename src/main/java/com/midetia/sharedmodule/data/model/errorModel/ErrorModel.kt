/*
 * Serializable error payload that can nest a ChargingSession, where status is mutable and a field
 * missing from the input takes its default.
 */
package com.midetia.sharedmodule.data.model.errorModel

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    var status: String? = "",
    val error: String? = "",
    val message: String? = "",
    val statusCode: Int? = 0,
    val email: String? = "",
    val contact: String? = "",
    val chargingSession: ChargingSession? = null,
    val emailLoginRequired: Boolean? = null,
)
