package com.midetia.coronalite.dataModels.errorModel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Error body the server sends with a failed request; every field is optional.
 */
@Serializable
data class ErrorModel(
    val status: String? = null,
    val message: String? = null,
    val error: String? = null,
    @SerialName("error_code")
    val errorCode: Int? = null,
    @SerialName("email_login_required")
    val emailLoginRequired: Boolean? = null
)
