package com.midetia.margarita.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class ForgotPasswordRequest(
    val email: String
)
