/*
 * Serializable error body whose three nullable fields fall back to "" when absent from the input.
 */
package com.obbetia.connectedplatformlib.dataModels.errorModel

import kotlinx.serialization.Serializable

@Serializable
internal data class ErrorModel(
    val status: String? = "",
    val message: String? = "",
    val error: String? = ""
)
