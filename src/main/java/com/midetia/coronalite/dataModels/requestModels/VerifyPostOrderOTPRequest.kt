package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPostOrderOTPRequest(
    val email: String = "",
    val otp: String = ""
)
