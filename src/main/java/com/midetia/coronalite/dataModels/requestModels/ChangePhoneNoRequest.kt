package com.midetia.coronalite.dataModels.requestModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneNoRequest(
    @SerialName("contact_no")
    val contactNo: String = ""
)
