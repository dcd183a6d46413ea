package com.midetia.coronalite.dataModels.responseModels

import kotlinx.serialization.Serializable

/**
 * The ticket owner as listed with tickets.
 */
@Serializable
data class UserData(
    val id: Long? = 0,
    val name: String? = "",
    val email: String? = ""
)
