package com.midetia.margarita.dataModels.responseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in grid app user.
 */
@Serializable
data class User(
    val id: Int? = 0,
    val username: String? = "",
    val email: String? = "",
    @SerialName("contact_no")
    val contactNo: String? = ""
)
