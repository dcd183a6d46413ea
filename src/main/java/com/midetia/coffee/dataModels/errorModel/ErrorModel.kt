/*
 * Holds nullable error, message and status strings, each falling back to an empty string when its
 * key is missing during kotlinx deserialization.
 */
package com.midetia.coffee.dataModels.errorModel

import kotlinx.serialization.Serializable

@Serializable
data class ErrorModel(
    val error: String? = "",
    val message: String? = "",
    val status: String? = "",
)
