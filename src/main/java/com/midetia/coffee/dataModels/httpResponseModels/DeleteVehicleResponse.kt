/*
 * Holds a nullable status and message, both defaulting to empty strings when their keys are absent
 * in decoded input.
 */
package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class DeleteVehicleResponse(
    val status: String? = "",
    val message: String? = ""
)
