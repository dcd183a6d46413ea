package com.midetia.coffee.dataModels.httpResponseModels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in user's profile.
 */
@Serializable
data class UserDetailsResponse(
    val id: Int? = 0,
    val username: String? = "",
    val email: String? = "",
    @SerialName("contact_no")
    val contactNo: String? = ""
)
