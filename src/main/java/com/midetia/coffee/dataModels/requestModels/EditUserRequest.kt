/*
 * Serializable request body carrying the username for editing a user.
 */
package com.midetia.coffee.dataModels.requestModels

import kotlinx.serialization.Serializable

@Serializable
data class EditUserRequest(
    val username: String? = "",
)
