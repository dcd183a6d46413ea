package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneNoResponse(
    val status: String? = "",
    val message: String? = ""
)
