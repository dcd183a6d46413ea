/*
 * Serializable response of four strings, each defaulted so input may omit any.
 */
package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class LoginOTPResponse(
    val status: String = "",
    val message: String = "",
    val data: String = "",
    val url: String = "",
)
