/*
 * Models the serialized reply to an OTP check.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * firebaseToken reads the firebase_token key; a missing status or method becomes an empty string.
 */
@Serializable
data class VerifyOTPResponse(
    val user: UserDetails,
    val token: String,
    @SerialName("firebase_token")
    val firebaseToken: String,
    val status: String? = "",
    val method: String? = "",
    val userDatabase: UserDatabase
)
