/*
 * Holds a reply's message and status, each nullable and set to empty when the JSON omits it.
 */
package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.Serializable

@Serializable
data class HTTPSuccessResponse(
    val message: String? = "",
    val status: String? = ""
)
