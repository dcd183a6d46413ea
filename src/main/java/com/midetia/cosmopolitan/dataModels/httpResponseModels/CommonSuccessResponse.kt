/*
 * Serializable success reply whose status and message default to empty strings.
 */
package com.midetia.cosmopolitan.dataModels.httpResponseModels

import kotlinx.serialization.Serializable

@Serializable
data class CommonSuccessResponse(
    val status: String? = "",
    val message: String? = ""
)
