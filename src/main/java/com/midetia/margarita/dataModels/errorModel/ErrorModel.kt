/*
 * Describes an error payload for kotlinx.serialization; every field is nullable, defaulting to
 * empty or zero.
 */
package com.midetia.margarita.dataModels.errorModel

import kotlinx.serialization.Serializable

/**
 * Absent keys take the defaults, but an explicit JSON null still decodes as null.
 */
@Serializable
data class ErrorModel(
    val status: String? = "",
    val error: String? = "",
    val message: String? = "",
    val statusCode: Int? = 0,
    val email: String? = "",
    val contact: String? = ""
)
